/*
 * Shows the app-lock settings screen and turns row and switch clicks into calls on a
 * SettingPresenter. The presenter calls back through the SettingContact.View methods, and the
 * fragment redraws from the presenter's Setting. onInit creates and attaches the presenter before
 * anything reads it, then fills every row once through bindSettingInfo. The exit-time and
 * lock-type rows open dialogs that target this fragment, and every activity result is handed to
 * the presenter in onActivityResult. Fingerprint state comes from the "FINGER_PRINT" shared
 * preference rather than Setting; the fingerprint helper starts in onResume, stops in onPause, and
 * its callbacks disable the switch when fingerprint can't be used.
 */
package com.pelmetor.security.applock.ui.setting;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.Setting;
import com.pelmetor.security.applock.ui.advanced.AdvancedProtectionActivity;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;
import com.pelmetor.security.applock.ui.baseui.BaseFragment;
import com.pelmetor.security.applock.ui.view.RateDialog;
import com.pelmetor.security.applock.util.SharedPrefsUtils;
import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.multidots.fingerprintauth.FingerPrintAuthHelper;
import com.multidots.fingerprintauth.FingerPrintUtils;

public class SettingFragment extends BaseFragment implements SettingContact.View, FingerPrintAuthCallback {
    public static final int CODE_FINGER = 323;
    @BindView(R.id.tv_exit_time_content)
    AppCompatTextView mTvTimeExit;
    @BindView(R.id.tv_rest_password_content)
    AppCompatTextView mTvPasswordType;
    @BindView(R.id.swtich_hide_pattern)
    SwitchCompat mSwitchHidePattern;
    @BindView(R.id.switch_lock_new)
    SwitchCompat mSwitchLockNewApp;
    @BindView(R.id.switch_notification)
    SwitchCompat mSwitchNotification;
    @BindView(R.id.switch_fingerprint)
    SwitchCompat mSwitchFingerprint;

    /**
     * Public and static, so the value outlives this instance and is shared by everything that
     * reads the class; onNoFingerPrintRegistered sets it true and onFingerprintListener resets it.
     */
    public static boolean isNoFingerPrintRegistered = false;

    private SettingPresenter mPresenter;
    FingerPrintAuthHelper mFingerPrintAuthHelper;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is built in onCreate, before onResume first calls startAuth on it, and this
        // fragment receives its callbacks.
        mFingerPrintAuthHelper = FingerPrintAuthHelper.getHelper(getContext(), this);
    }

    @Override
    public void onInit(View view, Bundle arguments, Bundle savedInstanceState) {
        // mPresenter is assigned here rather than at declaration, so every presenter-backed method
        // depends on onInit having run first.
        mPresenter = new SettingPresenter();
        mPresenter.onAttach(this);
        showNativeAd(getString(R.string.fb_native_selfie_setting));
        bindSettingInfo(mPresenter.getSetting());
    }

    @Override
    public void lockTypeChanged() {
        Log.d(TAG, "lockTypeChanged: ");
        // Each ...Changed callback rereads the presenter's current Setting instead of receiving
        // the new value.
        bindLockType(mPresenter.getSetting().getLockType());
    }

    @Override
    public void timeExitChanged() {
        Log.d(TAG, "timeExitChanged: ");
        bindExitTime(mPresenter.getSetting().getTimeExit());
    }

    @Override
    public void hidePatternChanged() {
        Log.d(TAG, "hidePatternChanged: ");
        mSwitchHidePattern.setChecked(mPresenter.getSetting().isHidePattern());
    }

    @Override
    public void notificationChanged() {
        Log.d(TAG, "notificationChanged: ");
        mSwitchNotification.setChecked(mPresenter.getSetting().isNotification());
        // The broadcast action follows the switch state just set: checked sends
        // "action_show_notification", unchecked sends "action_hide_notification".
        getContext().sendBroadcast(new Intent(mSwitchNotification.isChecked()
                ? "action_show_notification" : "action_hide_notification"));
    }

    @Override
    public void onFingerprintListener() {
        // Restarts authentication and clears the no-fingerprint flag, which reverses what
        // onNoFingerPrintRegistered disabled.
        mFingerPrintAuthHelper.startAuth();
        isNoFingerPrintRegistered = false;
        mSwitchFingerprint.setEnabled(true);
        mSwitchFingerprint.setClickable(true);
    }

    @Override
    public void fingerprintChanged() {
        // Read from shared preferences with a default of false rather than from the presenter's
        // Setting, so an absent key shows the switch off.
        mSwitchFingerprint.setChecked(SharedPrefsUtils.getBooleanPreference(getContext(),
                "FINGER_PRINT", false));
    }

    @Override
    public void lockNewAppChanged() {
        Log.d(TAG, "lockNewAppChanged: ");
        mSwitchLockNewApp.setChecked(mPresenter.getSetting().isLockNewApp());
    }

    @Override
    public void openDialogChoosePasswordType() {
        Log.d(TAG, "openDialogChoosePasswordType: ");
        PasswordTypeDialog dialog = PasswordTypeDialog.newInstance(null);
        // Request code 1003 makes this fragment the dialog's target; the dialog reuses 1003 for
        // its own setup-screen request and hands its result back through setResultCallBack.
        dialog.setTargetFragment(this, 1003);
        showDialogFragment(dialog, PasswordTypeDialog.class.getSimpleName());
    }

    @Override
    public void openDialogExitTime() {
        Log.d(TAG, "openDialogExitTime: ");
        Bundle bundle = new Bundle();
        // The current exit time goes in as the argument so the dialog can highlight the matching
        // row.
        bundle.putInt("arg_time_exit", mPresenter.getSetting().getTimeExit());
        TimeExitDialog dialog = TimeExitDialog.newInstance(bundle);
        dialog.setTargetFragment(this, 1002);
        showDialogFragment(dialog, TimeExitDialog.class.getSimpleName());
    }

    @Override
    public void openAdvancedProtect() {
        Log.d(TAG, "openAdvancedProtect: ");
        startActivity(new Intent(getContext(), AdvancedProtectionActivity.class));
    }

    @Override
    public void openRateApp() {
        // Casts the host activity to BaseActivity, so this fragment must be hosted by one or the
        // cast throws ClassCastException.
        FragmentManager fm = ((BaseActivity) getActivity()).getSupportFragmentManager();
        RateDialog dialog = new RateDialog();
        dialog.show(fm, "");
    }

    @OnClick({R.id.switch_notification, R.id.container_notification})
    void onNotificationClick() {
        mPresenter.toggleNotification();
    }

    @OnClick({R.id.switch_fingerprint, R.id.container_fingerprint})
    void onFingerprintClick() {
        // Hardware is checked on every click, so a device without a sensor gets a toast and the
        // presenter is not asked to toggle.
        if (FingerPrintUtils.isSupportedHardware(getContext())) {
            mPresenter.toggleFingerprint();
        } else {
            Toast.makeText(getContext(), "Your device doesn't support fingerprint authentication",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the switch is made non-clickable here; the container row stays clickable, and its
        // clicks still reach onFingerprintClick, which shows the toast.
        if (!FingerPrintUtils.isSupportedHardware(getContext())) {
            mSwitchFingerprint.setClickable(false);
        }
    }

    @OnClick({R.id.swtich_hide_pattern, R.id.container_pattern})
    void onHidePatternClick() {
        Log.d(TAG, "onHidePatternClick: ");
        mPresenter.toggleHidePattern();
    }

    @OnClick({R.id.switch_lock_new, R.id.container_lock_new})
    void onLockNewAppClick() {
        Log.d(TAG, "onLockNewAppClick: ");
        mPresenter.toggleLockNewApp();
    }

    @OnClick(R.id.container_advanced)
    void onAdvancedClick() {
        Log.d(TAG, "onAdvancedClick: ");
        mPresenter.advancedProtect();
    }

    @OnClick(R.id.container_exit_time)
    void onExitTimeClick() {
        Log.d(TAG, "onExitTimeClick: ");
        mPresenter.chooseTimeExit();
    }

    @OnClick(R.id.container_reset_password)
    void onPasswordTypeClick() {
        Log.d(TAG, "onPasswordTypeClick: ");
        mPresenter.choosePasswordType();
    }

    @OnClick(R.id.container_rate)
    void onRateAppClick() {
        Log.d(TAG, "onRateAPpClick: ");
        mPresenter.rateApp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Full-screen ads are shown for every result, whatever its request code, before the
        // presenter handles it.
        showFullAds();
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills every row from one Setting snapshot; the per-field callbacks above refresh single rows
     * later.
     */
    private void bindSettingInfo(Setting setting) {
        bindExitTime(setting.getTimeExit());
        bindLockType(setting.getLockType());
        mSwitchHidePattern.setChecked(setting.isHidePattern());
        mSwitchNotification.setChecked(setting.isNotification());
        mSwitchLockNewApp.setChecked(setting.isLockNewApp());
        mSwitchFingerprint.setChecked(SharedPrefsUtils.getBooleanPreference(getContext(), "FINGER_PRINT", false));
    }

    private void bindExitTime(int time) {
        // TIME_AFTER_5_MIN and any unrecognized value both get the five-minute label; for example,
        // -1 shows the screen-off text, 2000 the every-time text and 0 the five-minute text.
        if (time == TimeExitDialog.TIME_ON_SCREEN_OFF) {
            mTvTimeExit.setText(getString(R.string.pelmetor_securityuntil_screen_off));
        } else if (time == TimeExitDialog.TIME_ALWAYS) {
            mTvTimeExit.setText(getString(R.string.pelmetor_securityevery_time));
        } else {
            mTvTimeExit.setText(getString(R.string.pelmetor_securityfive_min));
        }
    }

    // Lock type 0 is pattern, anything else is PIN
    private void bindLockType(int type) {
        mTvPasswordType.setText(getString(type == 0
                ? R.string.pelmetor_securitypattern_lock : R.string.pelmetor_securitypassword_lock));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onNoFingerPrintHardwareFound() {
        // Besides the switch, the container is looked up in the activity's view tree and made
        // non-clickable, so the whole row stops taking taps.
        mSwitchFingerprint.setEnabled(false);
        mSwitchFingerprint.setClickable(false);
        getActivity().findViewById(R.id.container_fingerprint).setClickable(false);
    }

    @Override
    public void onNoFingerPrintRegistered() {
        Log.d(TAG, "onNoFingerPrintRegistered: ");
        mSwitchFingerprint.setEnabled(false);
        mSwitchFingerprint.setClickable(false);
        // Unlike onNoFingerPrintHardwareFound, this leaves the container clickable and records the
        // state in the shared static flag.
        isNoFingerPrintRegistered = true;
    }

    @Override
    public void onBelowMarshmallow() {
        mSwitchFingerprint.setEnabled(false);
        mSwitchFingerprint.setClickable(false);
    }

    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        Log.d(TAG, "onAuthSuccess: ");
    }

    @Override
    public void onAuthFailed(int errorCode, String errorMessage) {
        Log.d(TAG, "onAuthFailed: ");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with startAuth in onResume, so authentication started there does not keep running
        // after the fragment pauses.
        mFingerPrintAuthHelper.stopAuth();
    }

    @Override
    public void onResume() {
        super.onResume();
        mFingerPrintAuthHelper.startAuth();
    }
}
