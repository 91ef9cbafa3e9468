/*
 * How the selfie settings screen and its presenter talk: the presenter changes the enable flag,
 * the shutter sound and the wrong-attempt limit, and the view redraws the matching control or
 * shows the limit chooser.
 */
package com.pelmetor.security.applock.ui.selfie_setting;

import com.pelmetor.security.applock.model.SelfieSetting;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.BaseView;

public interface SelfieSettingContact {

    interface View extends BaseView {
        void showChooseLimitDialog();

        void enableStatusChange();

        void soundStatusChange();

        void incorrectLimitChange();
    }

    interface Presenter extends BasePresenter<View> {
        SelfieSetting getSetting();

        void chooseIncorrectLimit();

        void toggleSound();

        void toggleEnable();

        void setIncorrectLimit(int limit);
    }
}
