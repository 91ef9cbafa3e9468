/*
 * Shows and changes whether AdminReceiver is an active device administrator. The switch never
 * turns itself on: enabling goes through the system's add-admin screen, and onResume reads the
 * real state when the user comes back, whichever choice they made there.
 */
package com.pelmetor.security.applock.ui.advanced;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;
import com.pelmetor.security.applock.ui.view.HeaderBar;

/**
 * Protection against uninstall: turns the app's device administrator on (through the system's
 * screen) or off, and shows whether it is on.
 */
public class AdvancedProtectionActivity extends BaseActivity {
    private DevicePolicyManager mPolicyManager;
    private ComponentName mAdmin;
    private SwitchCompat mSwitchProtect;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_advanced_protection;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        mPolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        mAdmin = new ComponentName(this, AdminReceiver.class);
        mSwitchProtect = findViewById(R.id.switch_protect);
        ((HeaderBar) findViewById(R.id.header_bar)).setListener(new HeaderBar.SimpleHeaderBarListener() {
            @Override
            public void onHeaderMenuLeft() {
                onBackPressed();
            }
        });
        // One listener for both the switch and the row around it, so a tap on either toggles
        // protection.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleProtection();
            }
        };
        mSwitchProtect.setOnClickListener(toggle);
        findViewById(R.id.container_protect).setOnClickListener(toggle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on return from the system screen, so the switch catches up with the user's
        // choice there.
        mSwitchProtect.setChecked(mPolicyManager.isAdminActive(mAdmin));
    }

    private void toggleProtection() {
        if (mPolicyManager.isAdminActive(mAdmin)) {
            // Removal needs no system screen, so the switch is cleared at once.
            mPolicyManager.removeActiveAdmin(mAdmin);
            mSwitchProtect.setChecked(false);
        } else {
            // A click on the switch has already flipped it on; it is reset to off until the admin
            // is really active, which onResume will show.
            mSwitchProtect.setChecked(false);
            startActivity(new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mAdmin)
                    .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.pelmetor_advanced_explanation)));
        }
    }
}
