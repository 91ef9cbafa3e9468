// Stand-in for the fingerprint helper library: hands on to the framework FingerprintManager.
package com.multidots.fingerprintauth;

import android.hardware.fingerprint.FingerprintManager;

@SuppressWarnings("deprecation")
public interface FingerPrintAuthCallback {
    void onNoFingerPrintHardwareFound();
    void onNoFingerPrintRegistered();
    void onBelowMarshmallow();
    void onAuthSuccess(FingerprintManager.CryptoObject cryptoObject);
    void onAuthFailed(int errorCode, String errorMessage);
}
