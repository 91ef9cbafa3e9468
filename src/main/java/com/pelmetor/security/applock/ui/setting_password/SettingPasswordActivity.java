package com.pelmetor.security.applock.ui.setting_password;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;

/**
 * Sets a new password, entered twice. With "arg_is_edit_password" the screen returns RESULT_OK,
 * otherwise (first run) it goes on to the main screen.
 */
public abstract class SettingPasswordActivity extends BaseActivity {
    private static final int MIN_LENGTH = 4;

    private TextView mTvMessage;
    private String mFirstEntry;

    protected abstract String getInput();

    protected abstract void clearInput();

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        mTvMessage = findViewById(R.id.tv_message);
        mTvMessage.setText(R.string.pelmetor_enter_new_password);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEntered(getInput());
                clearInput();
            }
        });
    }

    private void onEntered(String input) {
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
