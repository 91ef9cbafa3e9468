/*
 * The contract between the selfie detail screen and its presenter: the presenter holds the selfie
 * and asks the view to share an image path or to react to a deletion.
 */
package com.pelmetor.security.applock.ui.selfie_detail;

import com.pelmetor.security.applock.model.Selfie;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.BaseView;

public interface SelfieDetailContact {

    interface View extends BaseView {
        void openShareSeficeImage(String imagePath);

        void deleteSelfieSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void setSelfie(Selfie selfie);

        Selfie getSelfie();

        void shareSelfie();

        void deleteSelfie();
    }
}
