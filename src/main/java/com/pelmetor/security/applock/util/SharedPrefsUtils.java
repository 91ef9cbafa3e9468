package com.pelmetor.security.applock.util;

import android.content.Context;

/**
 * Flag preferences, kept in the same store as PrefUtil's.
 */
public class SharedPrefsUtils {

    public static boolean getBooleanPreference(Context context, String key, boolean defValue) {
        return PrefUtil.getBoolean(context, key, defValue);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        PrefUtil.putBoolean(context, key, value);
    }
}
