// Stand-in for the Audience Network ads SDK (outside ad service): loads answer "no fill".
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void loadAd() {}
    public void destroy() {}
}
