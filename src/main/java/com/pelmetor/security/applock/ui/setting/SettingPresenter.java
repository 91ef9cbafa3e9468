/*
 * Turns settings-screen actions into changes on the session's Setting, or into calls that open a
 * screen. Toggles read the current value, store the flipped value and then redraw one control.
 * Dialog results come back through onActivityResult, which the host must forward. The view must be
 * attached first, because every method ends in a call on it.
 */
package com.pelmetor.security.applock.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.model.Setting;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.util.SharedPrefsUtils;

/**
 * Stores each change in the one Setting (the fingerprint flag in the FINGER_PRINT preference), then
 * tells the view which control to redraw.
 */
public class SettingPresenter implements BasePresenter<SettingContact.View> {
    private SettingContact.View mView;

    @Override
    public void onAttach(SettingContact.View view) {
        mView = view;
    }

    public Setting getSetting() {
        // Read from the session on each call, so every method works on the object the session
        // currently holds.
        return SessionManager.getInstance().getSetting();
    }

    public void toggleNotification() {
        Setting setting = getSetting();
        setting.setNotification(!setting.isNotification());
        setting.save();
        mView.notificationChanged();
    }

    public void toggleFingerprint() {
        Context context = mView.getViewContext();
        // A missing key counts as off, so the first toggle turns fingerprint on.
        boolean enable = !SharedPrefsUtils.getBooleanPreference(context, "FINGER_PRINT", false);
        SharedPrefsUtils.setBooleanPreference(context, "FINGER_PRINT", enable);
        mView.fingerprintChanged();
        // Only turning it on starts the listener, and that happens after the control has been
        // redrawn.
        if (enable) {
            mView.onFingerprintListener();
        }
    }

    public void toggleHidePattern() {
        Setting setting = getSetting();
        setting.setHidePattern(!setting.isHidePattern());
        setting.save();
        mView.hidePatternChanged();
    }

    public void toggleLockNewApp() {
        Setting setting = getSetting();
        setting.setLockNewApp(!setting.isLockNewApp());
        setting.save();
        mView.lockNewAppChanged();
    }

    public void advancedProtect() {
        mView.openAdvancedProtect();
    }

    public void chooseTimeExit() {
        mView.openDialogExitTime();
    }

    public void choosePasswordType() {
        mView.openDialogChoosePasswordType();
    }

    public void rateApp() {
        mView.openRateApp();
    }

    /**
     * 1002 carries the exit time chosen in TimeExitDialog, 1003 the password type set up from
     * PasswordTypeDialog. Anything but RESULT_OK changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Setting setting = getSetting();
        // Request codes other than these two fall through with no change.
        if (requestCode == 1002) {
            // A missing extra falls back to TIME_ALWAYS here, and to type 0 below; either value is
            // still saved.
            setting.setTimeExit(data.getIntExtra("arg_time_exit", TimeExitDialog.TIME_ALWAYS));
            setting.save();
            mView.timeExitChanged();
        } else if (requestCode == 1003) {
            setting.setLockType(data.getIntExtra("arg_password_type", 0));
            setting.save();
            mView.lockTypeChanged();
        }
    }
}
