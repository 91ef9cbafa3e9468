/*
 * Pattern form of the lock: its layout has a pattern view, so PasswordActivity reads entries from
 * it. After the base setup, it hides or shows the drawn path according to the session setting's
 * isHidePattern.
 */
package com.pelmetor.security.applock.ui.lock.pattern;

import android.os.Bundle;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.ui.lock.LockActivity;
import com.pelmetor.security.applock.ui.view.PatternView;

public class LockPatternActivity extends LockActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_pattern;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        super.onInit(arguments, savedInstanceState);
        ((PatternView) findViewById(R.id.pattern_view)).setHidden(
                SessionManager.getInstance().getSetting().isHidePattern());
    }
}
