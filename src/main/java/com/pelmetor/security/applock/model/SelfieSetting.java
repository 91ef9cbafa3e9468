package com.pelmetor.security.applock.model;

import com.orm.SugarRecord;

/**
 * Whether an intruder selfie is taken, with or without shutter sound, after how many incorrect
 * attempts (1 to 5). Stored once.
 */
public class SelfieSetting extends SugarRecord {
    private boolean enable;
    private boolean shutterSound;
    private int incorrectLimit;

    public SelfieSetting() {
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isShutterSound() {
        return shutterSound;
    }

    public void setShutterSound(boolean shutterSound) {
        this.shutterSound = shutterSound;
    }

    public int getIncorrectLimit() {
        return incorrectLimit;
    }

    public void setIncorrectLimit(int incorrectLimit) {
        this.incorrectLimit = incorrectLimit;
    }
}
