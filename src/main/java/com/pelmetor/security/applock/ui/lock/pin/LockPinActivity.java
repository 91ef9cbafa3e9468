package com.pelmetor.security.applock.ui.lock.pin;

import android.widget.EditText;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.lock.LockActivity;

public class LockPinActivity extends LockActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pin;
    }

    @Override
    protected String getInput() {
        return ((EditText) findViewById(R.id.edt_pin)).getText().toString();
    }

    @Override
    protected void clearInput() {
        ((EditText) findViewById(R.id.edt_pin)).setText("");
    }
}
