// Stand-in for the fingerprint helper library: hands on to the framework FingerprintManager.
package com.multidots.fingerprintauth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

@SuppressWarnings("deprecation")
public class FingerPrintAuthHelper {
    private final Context context;
    private final FingerPrintAuthCallback callback;
    private CancellationSignal signal;

    private FingerPrintAuthHelper(Context context, FingerPrintAuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static FingerPrintAuthHelper getHelper(Context context, FingerPrintAuthCallback callback) {
        return new FingerPrintAuthHelper(context, callback);
    }

    @SuppressLint("MissingPermission")
    public void startAuth() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onBelowMarshmallow();
            return;
        }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        if (manager == null || !manager.isHardwareDetected()) {
            callback.onNoFingerPrintHardwareFound();
            return;
        }
        if (!manager.hasEnrolledFingerprints()) {
            callback.onNoFingerPrintRegistered();
            return;
        }
        signal = new CancellationSignal();
        // Passes no CryptoObject, so onAuthSuccess always gets null from this stub.
        manager.authenticate(null, signal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                callback.onAuthSuccess(result.getCryptoObject());
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                callback.onAuthFailed(errorCode, String.valueOf(errString));
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthFailed(-1, "Fingerprint not recognized");
            }
        }, null);
    }

    public void stopAuth() {
        if (signal != null) {
            signal.cancel();
            signal = null;
        }
    }
}
