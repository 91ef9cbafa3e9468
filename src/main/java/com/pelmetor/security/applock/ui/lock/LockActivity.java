package com.pelmetor.security.applock.ui.lock;

import android.os.Bundle;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.ui.baseui.PasswordActivity;

/**
 * Unlocks the app in "arg_app_element" with the stored password: this app goes on to the main
 * screen, another app is shown again by closing the lock.
 */
public abstract class LockActivity extends PasswordActivity {
    private AppElement mApp;

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        super.onInit(arguments, savedInstanceState);
        mApp = arguments != null ? (AppElement) arguments.getParcelable("arg_app_element") : null;
        mTvMessage.setText(R.string.pelmetor_enter_password);
    }

    @Override
    protected void onEntered(String input) {
        if (!input.equals(SessionManager.getInstance().getPassword())) {
            mTvMessage.setText(R.string.pelmetor_wrong_password);
        } else if (mApp == null || mApp.isMeApp()) {
            gotoMainScreen();
        } else {
            finish();
        }
    }
}
