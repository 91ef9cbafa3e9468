/*
 * A lock screen that keeps all of LockActivity's behaviour and only supplies the PIN layout,
 * activity_pin.
 */
package com.pelmetor.security.applock.ui.lock.pin;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.lock.LockActivity;

public class LockPinActivity extends LockActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pin;
    }
}
