/*
 * Edits the stored selfie setting for the settings screen. onAttach loads the first stored row, or
 * creates and saves one, so getSetting and the changes need onAttach first. Each change flips or
 * sets one field, saves at once and then calls the view's matching redraw, so the screen shows
 * what is stored.
 */
package com.pelmetor.security.applock.ui.selfie_setting;

import com.pelmetor.security.applock.model.SelfieSetting;

/**
 * Stores each change in the one SelfieSetting, then tells the view what to redraw.
 */
public class SelfieSettingPresenter implements SelfieSettingContact.Presenter {
    private SelfieSettingContact.View mView;
    private SelfieSetting mSetting;

    @Override
    public void onAttach(SelfieSettingContact.View view) {
        mView = view;
        mSetting = SelfieSetting.first(SelfieSetting.class);
        // With no stored row yet, a default one is saved right away, so the next onAttach finds
        // it.
        if (mSetting == null) {
            mSetting = new SelfieSetting();
            mSetting.save();
        }
    }

    @Override
    public SelfieSetting getSetting() {
        return mSetting;
    }

    @Override
    public void chooseIncorrectLimit() {
        mView.showChooseLimitDialog();
    }

    @Override
    public void toggleSound() {
        mSetting.setShutterSound(!mSetting.isShutterSound());
        mSetting.save();
        mView.soundStatusChange();
    }

    @Override
    public void toggleEnable() {
        mSetting.setEnable(!mSetting.isEnable());
        mSetting.save();
        mView.enableStatusChange();
    }

    @Override
    public void setIncorrectLimit(int limit) {
        // The limit is stored as given; no range is checked here.
        mSetting.setIncorrectLimit(limit);
        mSetting.save();
        mView.incorrectLimitChange();
    }
}
