/*
 * Shows and edits the intruder-selfie settings: whether capture is enabled, whether the shutter
 * sound plays, and how many incorrect attempts are allowed. onInit creates and attaches a
 * SelfieSettingPresenter and fills the screen from its SelfieSetting. Taps on the rows go to the
 * presenter, and the View callbacks re-read that setting to refresh the affected widgets. Choosing
 * a limit opens ChooseLimitDialog with the current value, and the dialog's answer comes back
 * through onChooseLimitValue to the presenter.
 */
package com.pelmetor.security.applock.ui.selfie_setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.SelfieSetting;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;
import com.pelmetor.security.applock.ui.view.HeaderBar;

public class SelfieSettingActivity extends BaseActivity<SelfieSettingContact.Presenter>
        implements SelfieSettingContact.View, ChooseLimitDialog.ChooseLimitListener {
    @BindView(R.id.container_count_limit)
    RelativeLayout mContainerCountLimit;
    @BindView(R.id.header_bar)
    HeaderBar mHeaderBar;
    @BindView(R.id.cb_sound_status)
    AppCompatCheckBox mCbSound;
    @BindView(R.id.cb_enable)
    AppCompatCheckBox mCbEnable;
    @BindView(R.id.container_sound)
    RelativeLayout mContainerSound;
    @BindView(R.id.tv_limit_content)
    AppCompatTextView mTvLimit;
    @BindView(R.id.tv_enable_content)
    AppCompatTextView mTvEnable;
    @BindView(R.id.container_enable)
    RelativeLayout mContainerEnable;

    /**
     * Created in onInit; the methods below that read it assume onInit has run.
     */
    private SelfieSettingContact.Presenter mPresenter;

    @Override
    @Nullable
    public SelfieSettingContact.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onInit(@Nullable Bundle arguments, @Nullable Bundle savedInstanceState) {
        // The presenter must be attached before getSetting is read below.
        mPresenter = new SelfieSettingPresenter();
        mPresenter.onAttach(this);
        initHeaderBar();
        bindSetting(mPresenter.getSetting());
        showNativeAd(getString(R.string.fb_native_selfie_setting));
    }

    private void initHeaderBar() {
        mHeaderBar.setListener(new HeaderBar.SimpleHeaderBarListener() {
            @Override
            public void onHeaderMenuLeft() {
                super.onHeaderMenuLeft();
                // The left header button behaves like the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Fills every widget from one setting snapshot. enableStatusChange and incorrectLimitChange
     * repeat parts of this logic, so a change to any mapping here must be made there too.
     */
    private void bindSetting(SelfieSetting setting) {
        mCbEnable.setChecked(setting.isEnable());
        mTvEnable.setText(getString(setting.isEnable() ? R.string.pelmetor_securityintruder_on_new : R.string.pelmetor_securityintruder_off_new));

        mCbSound.setChecked(setting.isShutterSound());

        // Limits 1 to 5 get their own text; anything else, for example 0 or 6, is shown with the
        // text for one.
        switch (setting.getIncorrectLimit()) {
            case 1:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_one));
                break;
            case 2:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_two));
                break;
            case 3:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_three));
                break;
            case 4:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_four));
                break;
            case 5:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_five));
                break;
            default:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_one));
        }
        mContainerCountLimit.setEnabled(setting.isEnable());
        mContainerSound.setEnabled(setting.isEnable());
        // Rows are drawn at full opacity when the feature is on and at 0.4 when isEnable is false,
        // alongside being disabled above.
        mContainerCountLimit.setAlpha(setting.isEnable() ? 1f : 0.4f);
        mContainerSound.setAlpha(setting.isEnable() ? 1f : 0.4f);
    }

    @OnClick(R.id.container_count_limit)
    void onCountLimitClick() {
        Log.d(TAG, "onCountLimitClick: ");
        mPresenter.chooseIncorrectLimit();
    }

    @OnClick(R.id.container_sound)
    void onSoundClick() {
        Log.d(TAG, "onSoundClick: ");
        mPresenter.toggleSound();
    }

    @OnClick(R.id.container_enable)
    void onEnablStatusClick() {
        Log.d(TAG, "onEnablStatusClick: ");
        mPresenter.toggleEnable();
    }

    @Override
    public void showChooseLimitDialog() {
        Log.d(TAG, "showChooseLimitDialog: ");
        Bundle bundle = new Bundle();
        // Passes the stored limit under the key ChooseLimitDialog reads, so the dialog can mark
        // the current row; the fragment is shown with its class's simple name as tag.
        bundle.putInt("arg_incorrect_limit", mPresenter.getSetting().getIncorrectLimit());
        showDialogFragment(ChooseLimitDialog.newInstance(bundle), ChooseLimitDialog.class.getSimpleName());
    }

    @Override
    public void enableStatusChange() {
        mCbEnable.setChecked(mPresenter.getSetting().isEnable());
        mTvEnable.setText(getString(mPresenter.getSetting().isEnable() ? R.string.pelmetor_securityintruder_on_new : R.string.pelmetor_securityintruder_off_new));
        mContainerCountLimit.setEnabled(mPresenter.getSetting().isEnable());
        mContainerSound.setEnabled(mPresenter.getSetting().isEnable());
        mContainerCountLimit.setAlpha(mPresenter.getSetting().isEnable() ? 1f : 0.4f);
        mContainerSound.setAlpha(mPresenter.getSetting().isEnable() ? 1f : 0.4f);
    }

    @Override
    public void soundStatusChange() {
        mCbSound.setChecked(mPresenter.getSetting().isShutterSound());
    }

    @Override
    public void incorrectLimitChange() {
        // Same mapping as in bindSetting, including the fallback to the text for one.
        switch (mPresenter.getSetting().getIncorrectLimit()) {
            case 1:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_one));
                break;
            case 2:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_two));
                break;
            case 3:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_three));
                break;
            case 4:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_four));
                break;
            case 5:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_five));
                break;
            default:
                mTvLimit.setText(getString(R.string.pelmetor_securityintrude_one));
        }
    }

    @Override
    public void onChooseLimitValue(int value) {
        mPresenter.setIncorrectLimit(value);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_selfie_setting;
    }
}
