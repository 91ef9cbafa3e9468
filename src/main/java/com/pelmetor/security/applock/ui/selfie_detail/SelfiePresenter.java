/*
 * Holds one selfie for the detail screen and acts on it through the attached view. onAttach and
 * setSelfie must run before sharing or deleting, since both read mView and mSelfie.
 */
package com.pelmetor.security.applock.ui.selfie_detail;

import com.pelmetor.security.applock.model.Selfie;

import java.io.File;

public class SelfiePresenter implements SelfieDetailContact.Presenter {
    private SelfieDetailContact.View mView;
    private Selfie mSelfie;

    @Override
    public void onAttach(SelfieDetailContact.View view) {
        mView = view;
    }

    @Override
    public void setSelfie(Selfie selfie) {
        mSelfie = selfie;
    }

    @Override
    public Selfie getSelfie() {
        return mSelfie;
    }

    @Override
    public void shareSelfie() {
        // Shares by path; getImageUrl is the same value deleteSelfie opens as a File.
        mView.openShareSeficeImage(mSelfie.getImageUrl());
    }

    /**
     * Removes the image file and the stored selfie.
     */
    @Override
    public void deleteSelfie() {
        new File(mSelfie.getImageUrl()).delete();
        mSelfie.delete();
        // The view is told only after both the file and the stored row are removed.
        mView.deleteSelfieSuccess();
    }
}
