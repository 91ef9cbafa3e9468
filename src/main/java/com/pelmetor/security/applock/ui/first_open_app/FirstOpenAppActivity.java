/*
 * First-run screen whose start button stores the FIRST_OPEN_APP flag as true, opens
 * SettingPatternActivity and finishes itself, so back from setting the pattern does not come back
 * here. It uses no presenter.
 */
package com.pelmetor.security.applock.ui.first_open_app;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;
import com.pelmetor.security.applock.ui.setting_password.SettingPatternActivity;
import com.pelmetor.security.applock.util.SharedPrefsUtils;

/**
 * First run: tells what the app does, then leads to setting the password.
 */
public class FirstOpenAppActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_first_open_app;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is written before the next screen starts, so it stays set even if that
                // screen is left without a pattern.
                SharedPrefsUtils.setBooleanPreference(FirstOpenAppActivity.this, "FIRST_OPEN_APP", true);
                startActivity(new Intent(FirstOpenAppActivity.this, SettingPatternActivity.class));
                finish();
            }
        });
    }
}
