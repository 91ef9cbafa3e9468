package com.pelmetor.security.applock.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Formats a time in milliseconds with a SimpleDateFormat pattern, in the device's time zone.
     */
    public static String toString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
