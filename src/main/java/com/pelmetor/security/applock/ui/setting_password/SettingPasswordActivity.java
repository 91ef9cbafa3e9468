package com.pelmetor.security.applock.ui.setting_password;

import android.os.Bundle;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.ui.baseui.PasswordActivity;

/**
 * Sets a new password, entered twice. With "arg_is_edit_password" the screen returns RESULT_OK,
 * otherwise (first run) it goes on to the main screen.
 */
public abstract class SettingPasswordActivity extends PasswordActivity {
    private static final int MIN_LENGTH = 4;

    private String mFirstEntry;

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        super.onInit(arguments, savedInstanceState);
        mTvMessage.setText(R.string.pelmetor_enter_new_password);
    }

    @Override
    protected void onEntered(String input) {
        if (input.length() < MIN_LENGTH) {
            mTvMessage.setText(R.string.pelmetor_password_too_short);
        } else if (mFirstEntry == null) {
            mFirstEntry = input;
            mTvMessage.setText(R.string.pelmetor_confirm_password);
        } else if (!mFirstEntry.equals(input)) {
            // Starts over with a new first entry.
            mFirstEntry = null;
            mTvMessage.setText(R.string.pelmetor_password_not_match);
        } else {
            SessionManager.getInstance().setPassword(input);
            if (getIntent().getBooleanExtra("arg_is_edit_password", false)) {
                setResult(RESULT_OK);
                finish();
            } else {
                gotoMainScreen();
            }
        }
    }
}
