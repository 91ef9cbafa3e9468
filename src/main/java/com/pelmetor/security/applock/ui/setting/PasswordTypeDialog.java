/*
 * Lets the user pick pattern or PIN as the lock type and opens the matching setup screen. It
 * reports the choice back only when that screen returns RESULT_OK. The chosen type lives in one
 * field: onItemClick sets it, onSaveInstanceState and onInit carry it across re-creation, and
 * onActivityResult copies it into the result bundle under "arg_password_type".
 */
package com.pelmetor.security.applock.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.dialog.BaseDialogFragment;
import com.pelmetor.security.applock.ui.setting_password.SettingPINActivity;
import com.pelmetor.security.applock.ui.setting_password.SettingPatternActivity;

public class PasswordTypeDialog extends BaseDialogFragment {
    /**
     * 0 for pattern and 1 for PIN; it stays 0 until a row is clicked or restored state supplies a
     * value.
     */
    private int type;

    public static PasswordTypeDialog newInstance(Bundle args) {
        PasswordTypeDialog fragment = new PasswordTypeDialog();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onInit(View view, Bundle arguments, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("arg_password_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept across re-creation: the setup screen's result may reach a new instance.
        outState.putInt("arg_password_type", type);
    }

    @OnClick({R.id.container_code, R.id.container_pattern})
    void onItemClick(View view) {
        Intent intent;
        // Any view other than the pattern row takes the PIN branch, so both bound ids lead to a
        // setup screen.
        if (view.getId() == R.id.container_pattern) {
            type = 0;
            intent = new Intent(getContext(), SettingPatternActivity.class);
        } else {
            type = 1;
            intent = new Intent(getContext(), SettingPINActivity.class);
        }
        intent.putExtra("arg_is_edit_password", true);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, and the dialog closes on every result, but only RESULT_OK
        // passes the type on; a cancelled setup sends nothing back.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            bundle.putInt("arg_password_type", type);
            setResultCallBack(Activity.RESULT_OK, bundle);
        }
        dismiss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_password_type;
    }
}
