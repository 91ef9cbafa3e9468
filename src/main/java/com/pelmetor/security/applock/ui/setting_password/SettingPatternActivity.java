package com.pelmetor.security.applock.ui.setting_password;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.view.PatternView;

public class SettingPatternActivity extends SettingPasswordActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pattern;
    }

    @Override
    protected String getInput() {
        return ((PatternView) findViewById(R.id.pattern_view)).getPattern();
    }

    @Override
    protected void clearInput() {
        ((PatternView) findViewById(R.id.pattern_view)).clear();
    }
}
