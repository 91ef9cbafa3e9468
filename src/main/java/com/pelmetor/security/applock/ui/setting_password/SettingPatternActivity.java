/*
 * The new-password screen from SettingPasswordActivity, shown with the pattern layout
 * activity_pattern.
 */
package com.pelmetor.security.applock.ui.setting_password;

import com.pelmetor.security.applock.R;

public class SettingPatternActivity extends SettingPasswordActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pattern;
    }
}
