// Stand-in for the fingerprint helper library: hands on to the framework FingerprintManager.
package com.multidots.fingerprintauth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

@SuppressWarnings("deprecation")
public class FingerPrintUtils {
    @SuppressLint("MissingPermission")
    public static boolean isSupportedHardware(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { return false; }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected();
    }
}
