/*
 * Checks each entry from PasswordActivity against the session password. While the FINGER_PRINT
 * preference is on, it also listens for a fingerprint between onResume and onPause. Both paths
 * lead to unlock, which opens the main screen for this app or when no app was passed; otherwise it
 * tells LockManager the package is unlocked and closes. Wrong entries are counted, and when the
 * stored SelfieSetting is on and the count reaches its limit, the count resets and takeSelfie
 * saves a front-camera picture as a Selfie of the locked app.
 */
package com.pelmetor.security.applock.ui.lock;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.util.Log;

import com.multidots.fingerprintauth.FingerPrintAuthCallback;
import com.multidots.fingerprintauth.FingerPrintAuthHelper;
import com.pelmetor.security.applock.LockManager;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.model.Selfie;
import com.pelmetor.security.applock.model.SelfieSetting;
import com.pelmetor.security.applock.ui.baseui.PasswordActivity;
import com.pelmetor.security.applock.util.SharedPrefsUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Unlocks the app in "arg_app_element" with the stored password, or a fingerprint while the
 * FINGER_PRINT preference is on: this app goes on to the main screen, another app is shown again by
 * closing the lock. After the selfie setting's number of wrong entries, the front camera takes a
 * selfie.
 */
@SuppressWarnings("deprecation")
public abstract class LockActivity extends PasswordActivity implements FingerPrintAuthCallback {
    private AppElement mApp;
    /**
     * Wrong entries since the last selfie. It lives only in this instance, so it starts at zero
     * each time the screen is created.
     */
    private int mWrongCount;
    private FingerPrintAuthHelper mFingerPrintAuthHelper;

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        super.onInit(arguments, savedInstanceState);
        // Without arguments mApp stays null, which unlock and onBackPressed treat like this app.
        mApp = arguments != null ? (AppElement) arguments.getParcelable("arg_app_element") : null;
        mTvMessage.setText(R.string.pelmetor_enter_password);
        if (SharedPrefsUtils.getBooleanPreference(this, "FINGER_PRINT", false)) {
            // The helper exists only when the preference is on, so a null helper means no
            // fingerprint listening in onResume and onPause.
            mFingerPrintAuthHelper = FingerPrintAuthHelper.getHelper(this, this);
        }
    }

    @Override
    protected void onEntered(String input) {
        if (input.equals(SessionManager.getInstance().getPassword())) {
            unlock();
            return;
        }
        mTvMessage.setText(R.string.pelmetor_wrong_password);
        SelfieSetting selfie = SelfieSetting.first(SelfieSetting.class);
        // The count grows only while a setting exists and is on. With a limit of 3, the third
        // wrong entry takes a selfie and resets the count to 0, so the sixth takes the next one; a
        // limit of 0 or less takes one on each wrong entry.
        if (selfie != null && selfie.isEnable() && ++mWrongCount >= selfie.getIncorrectLimit()) {
            mWrongCount = 0;
            takeSelfie(selfie.isShutterSound());
        }
    }

    private void unlock() {
        // A locked app is marked unlocked by package name before the lock finishes, so that app
        // shows again.
        if (mApp == null || mApp.isMeApp()) {
            gotoMainScreen();
        } else {
            LockManager.instance().unlock(mApp.getPackageName());
            finish();
        }
    }

    /**
     * Takes one picture with the front camera, if there is one, and stores it as a Selfie of mApp.
     */
    private void takeSelfie(boolean shutterSound) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Only the first front-facing camera found is used. The return after the try stops the
        // loop whether or not opening it worked, and with no front camera nothing happens.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                continue;
            }
            try {
                Camera camera = Camera.open(i);
                camera.enableShutterSound(shutterSound);
                // The Camera API needs a preview surface and a running preview before takePicture,
                // and an off-screen SurfaceTexture serves as that surface.
                camera.setPreviewTexture(new SurfaceTexture(0));
                camera.startPreview();
                // Only the JPEG callback is given; the picture arrives later, after the entry has
                // already been handled.
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        // The camera is released first, so it is freed even when writing the file
                        // fails.
                        camera.release();
                        long now = System.currentTimeMillis();
                        // The file goes in the app's private files directory, named by the capture
                        // time in milliseconds; the same time is stored in the Selfie record.
                        File file = new File(getFilesDir(), "selfie_" + now + ".jpg");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(data);
                        } catch (IOException e) {
                            Log.e(TAG, "selfie not written", e);
                            // When the write fails, no Selfie record is saved and the session flag
                            // stays as it was.
                            return;
                        }
                        new Selfie(mApp.getId(), file.getPath(), now).save();
                        SessionManager.getInstance().setNewsSelfie(true);
                    }
                });
            } catch (IOException | RuntimeException e) {
                // Errors in opening, setting up or capturing are logged, and the lock goes on
                // without a picture.
                Log.e(TAG, "front camera not available", e);
            }
            return;
        }
    }

    /**
     * Back on the lock of another app goes to the home screen instead of showing that app.
     */
    @Override
    public void onBackPressed() {
        // On the lock of this app, or with no app, back acts as usual.
        if (mApp == null || mApp.isMeApp()) {
            super.onBackPressed();
            return;
        }
        // A new-task home intent shows the launcher, and the lock finishes without calling
        // LockManager.unlock, so the app is not marked unlocked.
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening starts on each resume and stops on each pause, so it runs only while this
        // screen is resumed.
        if (mFingerPrintAuthHelper != null) {
            mFingerPrintAuthHelper.startAuth();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mFingerPrintAuthHelper != null) {
            mFingerPrintAuthHelper.stopAuth();
        }
    }

    /**
     * Missing hardware, no enrolled fingerprint and an Android version below Marshmallow are
     * ignored, and the password stays the only way in.
     */
    @Override
    public void onNoFingerPrintHardwareFound() {
    }

    @Override
    public void onNoFingerPrintRegistered() {
    }

    @Override
    public void onBelowMarshmallow() {
    }

    @Override
    public void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject) {
        // A matched fingerprint takes the same unlock path as a correct password.
        unlock();
    }

    @Override
    public void onAuthFailed(int errorCode, String errorMessage) {
        // A failed fingerprint shows the library's message and is not counted as a wrong entry, so
        // it never leads to a selfie.
        mTvMessage.setText(errorMessage);
    }
}
