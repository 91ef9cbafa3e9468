package com.pelmetor.security.applock;

import com.pelmetor.security.applock.model.Setting;

/**
 * Session state kept in the one stored Setting: the password and whether new selfies were taken.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The one stored Setting, created with its defaults on first use.
     */
    public Setting getSetting() {
        Setting setting = Setting.first(Setting.class);
        if (setting == null) {
            setting = new Setting();
            setting.save();
        }
        return setting;
    }

    /**
     * Empty until a password is set.
     */
    public String getPassword() {
        return getSetting().getPassword();
    }

    public void setPassword(String password) {
        Setting setting = getSetting();
        setting.setPassword(password);
        setting.save();
    }

    public boolean isNewsSelfie() {
        return getSetting().isNewsSelfie();
    }

    public void setNewsSelfie(boolean newsSelfie) {
        Setting setting = getSetting();
        setting.setNewsSelfie(newsSelfie);
        setting.save();
    }
}
