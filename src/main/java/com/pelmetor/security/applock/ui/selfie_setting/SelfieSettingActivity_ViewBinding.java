/*
 * Connects the settings activity's layout to its fields and click handlers. The constructor finds
 * the three clickable rows, stores them in the activity and routes their clicks to
 * onEnablStatusClick, onSoundClick and onCountLimitClick; it then looks up the two check boxes,
 * two text views and the header bar. unbind clears all eight fields and removes the three
 * listeners, and may be called only once.
 */
package com.pelmetor.security.applock.ui.selfie_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.view.HeaderBar;

public class SelfieSettingActivity_ViewBinding implements Unbinder {
    private SelfieSettingActivity target;

    /**
     * Kept so unbind can remove the row listeners without going through the activity's fields,
     * which it nulls first.
     */
    private View enableContainerView;
    private View countLimitContainerView;
    private View soundContainerView;

    @UiThread
    public SelfieSettingActivity_ViewBinding(SelfieSettingActivity activity) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelfieSettingActivity_ViewBinding(final SelfieSettingActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method when the layout has no such id.
        view = Utils.findRequiredView(source, R.id.container_enable, "field 'mContainerEnable' and method 'onEnablStatusClick'");
        target.mContainerEnable = Utils.castView(view, R.id.container_enable, "field 'mContainerEnable'", RelativeLayout.class);
        enableContainerView = view;
        // Repeated quick taps are debounced, so one tap toggles the setting at most once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEnablStatusClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_sound, "field 'mContainerSound' and method 'onSoundClick'");
        target.mContainerSound = Utils.castView(view, R.id.container_sound, "field 'mContainerSound'", RelativeLayout.class);
        soundContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSoundClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_count_limit, "field 'mContainerCountLimit' and method 'onCountLimitClick'");
        target.mContainerCountLimit = Utils.castView(view, R.id.container_count_limit, "field 'mContainerCountLimit'", RelativeLayout.class);
        countLimitContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCountLimitClick();
            }
        });
        // These views get no listeners; findRequiredViewAsType both finds and casts, failing on a
        // missing id or a view of the wrong type.
        target.mCbEnable = Utils.findRequiredViewAsType(source, R.id.cb_enable, "field 'mCbEnable'", AppCompatCheckBox.class);
        target.mCbSound = Utils.findRequiredViewAsType(source, R.id.cb_sound_status, "field 'mCbSound'", AppCompatCheckBox.class);
        target.mTvEnable = Utils.findRequiredViewAsType(source, R.id.tv_enable_content, "field 'mTvEnable'", AppCompatTextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit_content, "field 'mTvLimit'", AppCompatTextView.class);
        target.mHeaderBar = Utils.findRequiredViewAsType(source, R.id.header_bar, "field 'mHeaderBar'", HeaderBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfieSettingActivity target = this.target;
        // A second unbind throws instead of acting on cleared references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainerEnable = null;
        target.mContainerSound = null;
        target.mContainerCountLimit = null;
        target.mCbEnable = null;
        target.mCbSound = null;
        target.mTvEnable = null;
        target.mTvLimit = null;
        target.mHeaderBar = null;

        // Detaching the listeners stops the handlers, which hold the activity, from calling it
        // after unbind.
        enableContainerView.setOnClickListener(null);
        enableContainerView = null;
        soundContainerView.setOnClickListener(null);
        soundContainerView = null;
        countLimitContainerView.setOnClickListener(null);
        countLimitContainerView = null;
    }
}
