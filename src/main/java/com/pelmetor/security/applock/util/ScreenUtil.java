package com.pelmetor.security.applock.util;

import android.content.Context;

public class ScreenUtil {

    /**
     * Width of the screen in pixels.
     */
    public static int getWidthScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
