/*
 * Turns one tap on the OK button into one entry: the pattern view's string if the layout has one,
 * else the PIN text. The entry goes to the subclass's onEntered, and then the input is cleared for
 * the next try. mTvMessage is set only in onInit, so subclasses call super.onInit before using it.
 */
package com.pelmetor.security.applock.ui.baseui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.view.PatternView;

/**
 * Base of the screens where a PIN (R.id.edt_pin) or a pattern (R.id.pattern_view) is entered and
 * confirmed with R.id.btn_ok; R.id.tv_message tells what to do next.
 */
public abstract class PasswordActivity extends BaseActivity {
    protected TextView mTvMessage;

    /**
     * Gets the raw entry before the input is cleared; it is called once per OK tap, also for an
     * empty entry.
     */
    protected abstract void onEntered(String input);

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        mTvMessage = findViewById(R.id.tv_message);
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views are looked up on each tap. The layout must hold one of the two views,
                // and a pattern view wins when it is present.
                PatternView pattern = findViewById(R.id.pattern_view);
                EditText pin = findViewById(R.id.edt_pin);
                onEntered(pattern != null ? pattern.getPattern() : pin.getText().toString());
                // Clearing comes after onEntered, so a subclass still sees the input if it reads
                // the views.
                if (pattern != null) {
                    pattern.clear();
                } else {
                    pin.setText("");
                }
            }
        });
    }
}
