/*
 * Offers a choice of one to five as the incorrect-attempt limit in a cancelable dialog. The
 * current value arrives in the arguments under "arg_incorrect_limit" and marks the matching row as
 * selected. Tapping a row reports its number to the hosting activity through ChooseLimitListener
 * and then closes the dialog. The listener is taken from the activity when the fragment is
 * created, so a host that does not implement the interface gets no callback.
 */
package com.pelmetor.security.applock.ui.selfie_setting;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.dialog.BaseDialogFragment;

public class ChooseLimitDialog extends BaseDialogFragment {
    @BindView(R.id.tv_item_3)
    AppCompatTextView mItem3;
    @BindView(R.id.tv_item_2)
    AppCompatTextView mItem2;
    @BindView(R.id.tv_item_1)
    AppCompatTextView mItem1;
    @BindView(R.id.tv_item_5)
    AppCompatTextView mItem5;
    @BindView(R.id.tv_item_4)
    AppCompatTextView mItem4;

    /**
     * Null when the host activity does not implement ChooseLimitListener.
     */
    private ChooseLimitListener mListener;

    /**
     * Null arguments are skipped, leaving the fragment without arguments; onInit then falls back
     * to 0.
     */
    public static ChooseLimitDialog newInstance(Bundle arguments) {

        ChooseLimitDialog f = new ChooseLimitDialog();
        if (arguments != null) {
            f.setArguments(arguments);
        }
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof ChooseLimitListener) {
            mListener = (ChooseLimitListener) getActivity();
        }
    }

    @Override
    public void onInit(View view, Bundle args, Bundle savedInstance) {
        setCancelable(true);
        // The key must match the one SelfieSettingActivity writes. A value outside 1 to 5, such as
        // the default 0 when the key is absent, selects no row.
        int value = args != null ? args.getInt("arg_incorrect_limit", 0) : 0;
        switch (value) {
            case 1:
                mItem1.setSelected(true);
                break;
            case 2:
                mItem2.setSelected(true);
                break;
            case 3:
                mItem3.setSelected(true);
                break;
            case 4:
                mItem4.setSelected(true);
                break;
            case 5:
                mItem5.setSelected(true);
        }
    }

    @OnClick(R.id.btn_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick({R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3, R.id.tv_item_4, R.id.tv_item_5})
    void onItemClick(View view) {
        // Without a listener the click returns here, so the dialog also stays open.
        if (mListener == null) return;
        switch (view.getId()) {
            case R.id.tv_item_1:
                mListener.onChooseLimitValue(1);
                break;
            case R.id.tv_item_2:
                mListener.onChooseLimitValue(2);
                break;
            case R.id.tv_item_3:
                mListener.onChooseLimitValue(3);
                break;
            case R.id.tv_item_4:
                mListener.onChooseLimitValue(4);
                break;
            case R.id.tv_item_5:
                mListener.onChooseLimitValue(5);
        }
        // Runs after the callback, so the host has the value before the dialog goes away.
        dismiss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_choose_limit;
    }

    public interface ChooseLimitListener {
        void onChooseLimitValue(int value);
    }
}
