/*
 * Serves as the common base for screens hosted in an activity that implements BaseView: onCreate
 * checks and stores that activity, onCreateView inflates the subclass's getLayoutResource, and
 * onViewCreated binds ButterKnife fields before handing off to onInit. Each BaseView method is
 * forwarded to the activity, and most of them skip the call while it is unset. The fragment also
 * places a banner or native ad into the view with id lnAds unless the PREMIUM preference is set,
 * keeps the ad objects in fields, and destroys them in onDestroyView. The width read from the
 * WidthAds preference drives a sliding highlight on the native ad card.
 */
package com.pelmetor.security.applock.ui.baseui;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.BaseView;
import com.pelmetor.security.applock.ui.dialog.AlertDialog;
import com.pelmetor.security.applock.ui.dialog.BaseDialogFragment;
import com.pelmetor.security.applock.ui.dialog.SnackBuilder;
import com.pelmetor.security.applock.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Shared by all instances: each constructor call overwrites it with the simple name of the
     * subclass being created, so it holds the name of the latest one.
     */
    public static String TAG;

    private BaseView mBaseView;
    private Context mContext;

    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private CardView adView;
    private AdView bannerAdView;
    /**
     * Distance in pixels the native ad highlight slides, read from the WidthAds preference in
     * onCreate; 0 turns the animation off.
     */
    int width;

    public BaseFragment() {
        TAG = getClass().getSimpleName();
        Log.d(TAG, "new instance by default constructor");
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        width = PrefUtil.getInt(getActivity(), "WidthAds", 0);
        // Fails fast: the delegating methods below rely on the host activity being a BaseView, so
        // hosting this fragment in any other activity throws here.
        if (!(getActivity() instanceof BaseView)) {
            throw new RuntimeException("Please implement " + BaseView.class.getSimpleName());
        }
        mContext = getActivity();
        mBaseView = (BaseView) getActivity();
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before onInit so that subclasses see their injected views already set.
        ButterKnife.bind(this, view);
        onInit(view, getArguments(), savedInstanceState);
    }

    public abstract void onInit(View view, Bundle arguments, Bundle savedInstanceState);

    public abstract int getLayoutResource();

    @Override
    public void showMessageDialog(String message) {
        if (mBaseView != null) {
            mBaseView.showMessageDialog(message);
        }
    }

    @Override
    public void showMessageDialog(AlertDialog.Builder builder) {
        if (mBaseView != null) {
            mBaseView.showMessageDialog(builder);
        }
    }

    @Override
    public void showSnackMessage(String message) {
        if (mBaseView != null) {
            mBaseView.showSnackMessage(message);
        }
    }

    @Override
    public void showSnackMessage(SnackBuilder builder) {
        if (mBaseView != null) {
            mBaseView.showSnackMessage(builder);
        }
    }

    @Override
    public void showLoading() {
        // Unlike most delegates here there is no null check, so calling this before onCreate
        // throws NullPointerException.
        mBaseView.showLoading();
    }

    @Override
    public void dismissLoading() {
        mBaseView.dismissLoading();
    }

    @Override
    public void hideKeyboard() {
        if (mBaseView != null) {
            mBaseView.hideKeyboard();
        }
    }

    @Override
    public void showKeyboard() {
        if (mBaseView != null) {
            mBaseView.showKeyboard();
        }
    }

    @Override
    public void showDialogFragment(BaseDialogFragment fragment, String tag) {
        if (mBaseView != null) {
            mBaseView.showDialogFragment(fragment, tag);
        }
    }

    @Override
    public Context getContext() {
        // The framework Fragment.getContext only exists from API 23 (M), so older devices get the
        // activity saved in onCreate; on those versions this returns null before onCreate and
        // after onDestroy.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return mContext;
        }

        return super.getContext();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference so it is not held past the fragment's life.
        mContext = null;
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    @Override
    public void focusDismissLoading() {

    }

    @Override
    public void enableComponent(ComponentName componentName) {
        if (mBaseView != null) {
            mBaseView.enableComponent(componentName);
        }
    }

    @Override
    public void disableComponent(ComponentName componentName) {
        if (mBaseView != null) {
            mBaseView.disableComponent(componentName);
        }
    }

    @Override
    public void gotoMainScreen() {
        if (mBaseView != null) {
            mBaseView.gotoMainScreen();
        }
    }

    @Override
    public void disableLockService() {
        if (mBaseView != null) {
            mBaseView.disableLockService();
        }
    }

    @Override
    public void enableLockService() {
        if (mBaseView != null) {
            mBaseView.enableLockService();
        }
    }

    /**
     * Only acts when the host is a BaseActivity; otherwise the call is ignored.
     */
    public void showFullAds() {
        Activity activity = getActivity();

        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showFullAds();
        }
    }

    public void addBannerAd(String placementId) {
        // Premium users get no ad. Needs the view to exist and contain an lnAds layout, so call it
        // from onInit or later.
        if (PrefUtil.getBoolean(getContext(), "PREMIUM", false)) {
            return;
        }
        AdView adView = new AdView(getContext(), placementId, AdSize.BANNER_HEIGHT_90);
        adView.loadAd();
        // Kept so onDestroyView can destroy it.
        bannerAdView = adView;

        LinearLayout layout = getView().findViewById(R.id.lnAds);
        layout.addView(adView);
    }

    public void showNativeAd(final String fanPlacementId) {
        if (PrefUtil.getBoolean(getContext(), "PREMIUM", false)) {
            return;
        }
        nativeAdContainer = getView().findViewById(R.id.lnAds);

        // Inflated without attaching; it is added to the container only once the ad has loaded.
        adView = (CardView) LayoutInflater.from(getContext()).inflate(R.layout.item_ads_native_small,
                nativeAdContainer, false);
        nativeAd = new NativeAd(getContext(), fanPlacementId);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                try {
                    if (nativeAd != null) {
                        // Detaches any earlier registration before the views are filled and
                        // registered again below.
                        nativeAd.unregisterView();
                    }

                    nativeAdContainer.addView(adView);

                    if (adView == null) {
                        return;
                    }

                    // Create native UI using the ad metadata.
                    AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                    MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                    Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                    View viewAnimation = adView.findViewById(R.id.viewAnimation);
                    // With width 600 the highlight view slides along x from 0 to 600 px over 2000
                    // ms, then restarts from 0 without end.
                    if (width != 0) {
                        viewAnimation.setVisibility(View.VISIBLE);
                        TranslateAnimation animation = new TranslateAnimation(0, width, 0, 0);
                        animation.setDuration(2000);
                        animation.setRepeatMode(TranslateAnimation.RESTART);
                        animation.setRepeatCount(TranslateAnimation.INFINITE);
                        viewAnimation.startAnimation(animation);
                    }

                    // Set the Text.
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    nativeAdBody.setText(nativeAd.getAdBodyText());
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                    // Add adChoices icon
                    AdChoicesView adChoicesView;
                    // If the AdChoices view cannot be built the method returns early, so the card
                    // stays in the container but is never registered for clicks.
                    try {
                        adChoicesView = new AdChoicesView(getContext(), nativeAd, true);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        return;
                    }
                    adChoicesContainer.addView(adChoicesView);

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    nativeAd.registerViewForInteraction(nativeAdContainer, nativeAdMedia, nativeAdIcon, clickableViews);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }

            // Load errors are ignored, so lnAds stays without the card.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        // Loading is asynchronous and the card is filled only in onAdLoaded; ALL requests caching
        // of every media asset before that callback.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);

    }

    @Override
    public void onDestroyView() {
        // Releases the native ad and the banner AdView from addBannerAd.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Clears and hides the ad slot; a view without lnAds is left untouched, but getView must not
     * be null.
     */
    public void removeAds() {
        LinearLayout layout = getView().findViewById(R.id.lnAds);
        if (layout != null) {
            layout.removeAllViews();
            layout.setVisibility(View.GONE);
        }
    }
}
