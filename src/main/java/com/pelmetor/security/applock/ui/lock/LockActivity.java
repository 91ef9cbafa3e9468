package com.pelmetor.security.applock.ui.lock;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;

/**
 * Unlocks the app in "arg_app_element" with the stored password: this app goes on to the main
 * screen, another app is shown again by closing the lock.
 */
public abstract class LockActivity extends BaseActivity {
    private TextView mTvMessage;
    private AppElement mApp;

    protected abstract String getInput();

    protected abstract void clearInput();

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        mApp = arguments != null ? (AppElement) arguments.getParcelable("arg_app_element") : null;
        mTvMessage = findViewById(R.id.tv_message);
        mTvMessage.setText(R.string.pelmetor_enter_password);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEntered(getInput());
                clearInput();
            }
        });
    }

    private void onEntered(String input) {
        if (!input.equals(SessionManager.getInstance().getPassword())) {
            mTvMessage.setText(R.string.pelmetor_wrong_password);
        } else if (mApp == null || mApp.isMeApp()) {
            gotoMainScreen();
        } else {
            finish();
        }
    }
}
