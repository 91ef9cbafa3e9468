/*
 * Offers three exit-time choices and highlights the one passed in under "arg_time_exit". The
 * clicked choice goes back under the same key through setResultCallBack before the dialog closes.
 * onInit and onItemClick map rows the same way: item 1 is TIME_ALWAYS, item 2 TIME_AFTER_5_MIN and
 * item 3 TIME_ON_SCREEN_OFF.
 */
package com.pelmetor.security.applock.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.dialog.BaseDialogFragment;

public class TimeExitDialog extends BaseDialogFragment {
    /**
     * These values are what the dialog returns and what SettingFragment.bindExitTime compares
     * against, so they must stay distinct.
     */
    public static final int TIME_ALWAYS = 2000;
    public static final int TIME_AFTER_5_MIN = 300000;
    public static final int TIME_ON_SCREEN_OFF = -1;

    @BindView(R.id.tv_item_1)
    AppCompatTextView mTvItem1;
    @BindView(R.id.tv_item_2)
    AppCompatTextView mTvItem2;
    @BindView(R.id.tv_item_3)
    AppCompatTextView mTvItem3;

    public static TimeExitDialog newInstance(Bundle args) {
        TimeExitDialog fragment = new TimeExitDialog();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onInit(View view, Bundle arguments, Bundle savedInstanceState) {
        // Missing arguments read as 0, which matches no case, so no row is highlighted; an unknown
        // value behaves the same way.
        int time = arguments != null ? arguments.getInt("arg_time_exit") : 0;
        switch (time) {
            case TIME_AFTER_5_MIN:
                mTvItem2.setSelected(true);
                break;
            case TIME_ALWAYS:
                mTvItem1.setSelected(true);
                break;
            case TIME_ON_SCREEN_OFF:
                mTvItem3.setSelected(true);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3})
    void onItemClick(View view) {
        // Starts at TIME_ALWAYS, so tv_item_1, which has no case of its own, and any other id both
        // yield it.
        int time = TIME_ALWAYS;
        switch (view.getId()) {
            case R.id.tv_item_2:
                time = TIME_AFTER_5_MIN;
                break;
            case R.id.tv_item_3:
                time = TIME_ON_SCREEN_OFF;
                break;
            default:
                break;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("arg_time_exit", time);
        // A click always yields RESULT_OK, even when the same row was already selected.
        setResultCallBack(Activity.RESULT_OK, bundle);
        dismiss();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_time_exit;
    }
}
