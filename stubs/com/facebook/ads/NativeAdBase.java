// Stand-in for the Audience Network ads SDK (outside ad service): loads answer "no fill".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag { ALL }

    private NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {}

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the flag and always posts a no-fill error, where the real SDK requests an ad.
     */
    public void loadAd(MediaCacheFlag flag) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
    }

    public void destroy() {}
    public void unregisterView() {}
    public String getAdvertiserName() { return null; }
    public String getAdSocialContext() { return null; }
    public String getAdBodyText() { return null; }
    public String getAdCallToAction() { return null; }
}
