package com.pelmetor.security.applock.ui.dialog;

/**
 * A short message shown at the bottom of a screen.
 */
public class SnackBuilder {
    private final String mMessage;

    public SnackBuilder(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
