/*
 * Connects the dialog's layout to its fields and click handlers. The constructor looks up the five
 * item rows and the cancel button in the given root view, stores the rows in the dialog's mItem
 * fields and routes their clicks to onItemClick or onCancelClick. It keeps its own references to
 * the clicked views so unbind can detach every listener and clear the dialog's fields. unbind may
 * run only once.
 */
package com.pelmetor.security.applock.ui.selfie_setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmetor.security.applock.R;

public class ChooseLimitDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ChooseLimitDialog target;

    /**
     * Held only so unbind can remove the listener; the cancel button has no field on the dialog.
     */
    private View cancelView;
    private View item1View;
    private View item2View;
    private View item3View;
    private View item4View;
    private View item5View;

    @UiThread
    public ChooseLimitDialog_ViewBinding(final ChooseLimitDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method when the id is missing
        // from the layout, so every row id must exist in dialog_choose_limit.
        view = Utils.findRequiredView(source, R.id.tv_item_1, "field 'mItem1' and method 'onItemClick'");
        target.mItem1 = Utils.castView(view, R.id.tv_item_1, "field 'mItem1'", AppCompatTextView.class);
        item1View = view;
        // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so one
        // tap cannot report a value twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onItemClick can tell the rows apart by their
                // ids.
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_2, "field 'mItem2' and method 'onItemClick'");
        target.mItem2 = Utils.castView(view, R.id.tv_item_2, "field 'mItem2'", AppCompatTextView.class);
        item2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_3, "field 'mItem3' and method 'onItemClick'");
        target.mItem3 = Utils.castView(view, R.id.tv_item_3, "field 'mItem3'", AppCompatTextView.class);
        item3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_4, "field 'mItem4' and method 'onItemClick'");
        target.mItem4 = Utils.castView(view, R.id.tv_item_4, "field 'mItem4'", AppCompatTextView.class);
        item4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item_5, "field 'mItem5' and method 'onItemClick'");
        target.mItem5 = Utils.castView(view, R.id.tv_item_5, "field 'mItem5'", AppCompatTextView.class);
        item5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        // Only a listener is bound here; onCancelClick takes no view and there is no field to
        // fill.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseLimitDialog target = this.target;
        // Throws on a second call instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItem1 = null;
        target.mItem2 = null;
        target.mItem3 = null;
        target.mItem4 = null;
        target.mItem5 = null;

        // Removing the listeners stops the anonymous handlers, which capture the dialog, from
        // calling it after unbind.
        item1View.setOnClickListener(null);
        item1View = null;
        item2View.setOnClickListener(null);
        item2View = null;
        item3View.setOnClickListener(null);
        item3View = null;
        item4View.setOnClickListener(null);
        item4View = null;
        item5View.setOnClickListener(null);
        item5View = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
