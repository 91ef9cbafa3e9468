/*
 * Checks the settings screen's ad area: it is empty at first, holds one banner after addBannerAd,
 * gets no second banner once PREMIUM is set, and is hidden after removeAds.
 */
package com.pelmetor.security.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.ui.setting.SettingFragment;
import com.pelmetor.security.applock.util.PrefUtil;

import org.junit.Test;

public class AdsTest extends ScreenTestBase {

    @Test
    public void bannerIsAddedUnlessPremiumAndAdsCanBeRemoved() {
        // The settings screen, opened on a home screen reached from app start.
        HomeActivity home = SettingTest.settings(HomeTest.home());
        SettingFragment settings = (SettingFragment) HomeTest.content(home);
        LinearLayout ads = home.findViewById(R.id.lnAds);
        // The native ad asked for on opening gets no fill.
        assertEquals(0, ads.getChildCount());

        settings.addBannerAd("banner");
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // Premium stops later banners, but the one already added stays.
        PrefUtil.putBoolean(home, "PREMIUM", true);
        settings.addBannerAd("banner");
        assertEquals(1, ads.getChildCount());

        settings.removeAds();
        assertEquals(View.GONE, ads.getVisibility());
    }
}
