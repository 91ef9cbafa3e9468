/*
 * What the settings screen must do for SettingPresenter: redraw one control after a change, start
 * fingerprint listening, or open the password-type, exit-time, advanced-protection and rating
 * screens.
 */
package com.pelmetor.security.applock.ui.setting;

import com.pelmetor.security.applock.ui.BaseView;

public interface SettingContact {

    /**
     * Each *Changed method redraws one control from the presenter's setting.
     */
    interface View extends BaseView {
        void lockTypeChanged();

        void timeExitChanged();

        void hidePatternChanged();

        void notificationChanged();

        void onFingerprintListener();

        void fingerprintChanged();

        void lockNewAppChanged();

        void openDialogChoosePasswordType();

        void openDialogExitTime();

        void openAdvancedProtect();

        void openRateApp();
    }
}
