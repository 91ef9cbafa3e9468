/*
 * The new-password screen from SettingPasswordActivity, shown with the PIN layout activity_pin.
 */
package com.pelmetor.security.applock.ui.setting_password;

import com.pelmetor.security.applock.R;

public class SettingPINActivity extends SettingPasswordActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pin;
    }
}
