/*
 * Holds every user setting as fields of one Sugar ORM row; the setters change only this object, so
 * a change lasts only after save(), as SessionManager does for the password and the selfie flag.
 */
package com.pelmetor.security.applock.model;

import com.orm.SugarRecord;
import com.pelmetor.security.applock.ui.setting.TimeExitDialog;

/**
 * The app's settings, stored once (see SessionManager.getSetting). Lock type 0 is pattern, any
 * other value PIN; the exit time holds one of TimeExitDialog's constants.
 */
public class Setting extends SugarRecord {
    private int lockType;
    /**
     * A new Setting starts at the five-minute exit time; the other fields start at Java defaults:
     * lock type 0 (pattern), every switch off and a null password.
     */
    private int timeExit = TimeExitDialog.TIME_AFTER_5_MIN;
    private boolean hidePattern;
    private boolean notification;
    private boolean lockNewApp;
    private String password;
    private boolean newsSelfie;

    public Setting() {
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public int getTimeExit() {
        return timeExit;
    }

    /**
     * Takes any int; LockService checks it only against TIME_ON_SCREEN_OFF, and otherwise
     * LockManager compares it with elapsed milliseconds.
     */
    public void setTimeExit(int timeExit) {
        this.timeExit = timeExit;
    }

    public boolean isHidePattern() {
        return hidePattern;
    }

    public void setHidePattern(boolean hidePattern) {
        this.hidePattern = hidePattern;
    }

    public boolean isNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public boolean isLockNewApp() {
        return lockNewApp;
    }

    public void setLockNewApp(boolean lockNewApp) {
        this.lockNewApp = lockNewApp;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isNewsSelfie() {
        return newsSelfie;
    }

    public void setNewsSelfie(boolean newsSelfie) {
        this.newsSelfie = newsSelfie;
    }
}
