/*
 * Supplies the shared screen plumbing: onCreate inflates the subclass's layout, binds its views
 * and only then calls onInit, so subclasses can use their views there. The BaseView methods map
 * presenter requests onto platform calls (dialogs, Toasts, a reused progress dialog, the input
 * method, PackageManager and LockService). Two ad helpers load Facebook Audience Network ads that
 * show themselves once loaded; both do nothing when the stored PREMIUM flag is set.
 */
package com.pelmetor.security.applock.ui.baseui;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.pelmetor.security.applock.LockService;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.BaseView;
import com.pelmetor.security.applock.ui.dialog.AlertDialog;
import com.pelmetor.security.applock.ui.dialog.BaseDialogFragment;
import com.pelmetor.security.applock.ui.dialog.SnackBuilder;
import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.util.PrefUtil;

import java.util.Arrays;

/**
 * Base for the app's screens: sets getLayoutResource() as content, binds it with ButterKnife and
 * calls onInit with the Intent's extras. It implements BaseView for the screen and its fragments.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Holds the concrete subclass's simple name, not BaseActivity's.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Created on the first showLoading and reused, so repeated calls show one dialog.
     */
    private ProgressDialog mLoading;

    public abstract int getLayoutResource();

    /**
     * Screens without a presenter return null.
     */
    @Nullable
    public abstract P getPresenter();

    /**
     * @param arguments          the extras of the Intent that started the screen
     * @param savedInstanceState the state saved by an earlier instance
     */
    public abstract void onInit(Bundle arguments, Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in the
        // content, and both before onInit.
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        // getExtras is null when the Intent carries no extras, so onInit must accept a null
        // arguments bundle; savedInstanceState is null on a first start.
        onInit(getIntent().getExtras(), savedInstanceState);
    }

    @Override
    public void showMessageDialog(String message) {
        // The default dialog has only an OK button, with no listener.
        showMessageDialog(new AlertDialog.Builder(this).setMessage(message)
                .setPositiveButtonText(android.R.string.ok, null));
    }

    @Override
    public void showMessageDialog(AlertDialog.Builder builder) {
        builder.create().show();
    }

    @Override
    public void showSnackMessage(String message) {
        // Shown as a short Toast.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSnackMessage(SnackBuilder builder) {
        // Only the builder's message is used.
        showSnackMessage(builder.getMessage());
    }

    @Override
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            // Not cancelable, so back cannot close it; only dismissLoading does.
            mLoading.setCancelable(false);
        }
        mLoading.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing before the first showLoading or when the dialog is already hidden.
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void focusDismissLoading() {
        // Same effect as dismissLoading here.
        dismissLoading();
    }

    @Override
    public void hideKeyboard() {
        // The keyboard is tied to a window token, so without a focused view there is nothing to
        // hide and the call does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }
    }

    @Override
    public void showDialogFragment(BaseDialogFragment fragment, String tag) {
        // Uses the platform fragment manager from getFragmentManager, not a support one.
        fragment.show(getFragmentManager(), tag);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void enableComponent(ComponentName componentName) {
        // DONT_KILL_APP keeps the process running while the component state changes; the new state
        // persists across restarts.
        getPackageManager().setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void disableComponent(ComponentName componentName) {
        getPackageManager().setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    @Override
    public void gotoMainScreen() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish removes this screen, so back from the home screen does not return to it.
        finish();
    }

    @Override
    public void enableLockService() {
        // Starting an already running LockService only delivers onStartCommand again; onCreate
        // does not run twice.
        startService(new Intent(this, LockService.class));
    }

    @Override
    public void disableLockService() {
        // Stopping runs LockService.onDestroy, which ends polling and cancels the notification.
        stopService(new Intent(this, LockService.class));
    }

    private boolean isPremium() {
        // False when the flag was never written, so ads show by default.
        return PrefUtil.getBoolean(this, "PREMIUM", false);
    }

    /**
     * Loads a full-screen ad and shows it once loaded. Premium users get none.
     */
    public void showFullAds() {
        if (isPremium()) {
            return;
        }
        // A new ad object per call, so each call loads and shows its own ad.
        final InterstitialAd ad = new InterstitialAd(this, getString(R.string.fb_interstitial));
        ad.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad loaded) {
                // Shown in the load callback itself, so the ad appears as soon as loading ends.
                ad.show();
            }

            @Override
            public void onInterstitialDisplayed(Ad loaded) {
            }

            @Override
            public void onInterstitialDismissed(Ad loaded) {
                // Released once the user closes it.
                ad.destroy();
            }

            @Override
            public void onError(Ad loaded, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad loaded) {
            }

            @Override
            public void onLoggingImpression(Ad loaded) {
            }
        });
        ad.loadAd();
    }

    /**
     * Loads a native ad and, once loaded, adds it as a card to the layout's R.id.lnAds. Premium
     * users get none; a failed load leaves the container as it was.
     */
    public void showNativeAd(String placementId) {
        if (isPremium()) {
            return;
        }
        // The calling layout must contain a LinearLayout with id R.id.lnAds.
        final LinearLayout container = findViewById(R.id.lnAds);
        final NativeAd nativeAd = new NativeAd(this, placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Inflated against the container for its layout params but attached only by
                // addView below; each successful load adds one more card.
                View card = getLayoutInflater().inflate(R.layout.item_ads_native_small, container, false);
                TextView title = card.findViewById(R.id.native_ad_title);
                Button action = card.findViewById(R.id.native_ad_call_to_action);
                title.setText(nativeAd.getAdvertiserName());
                ((TextView) card.findViewById(R.id.native_ad_body)).setText(nativeAd.getAdBodyText());
                action.setText(nativeAd.getAdCallToAction());
                container.addView(card);
                // Registered after addView, with the title and button as the clickable views and
                // the card's media and icon views for the ad's images.
                nativeAd.registerViewForInteraction(container, card.findViewById(R.id.native_ad_media),
                        card.findViewById(R.id.native_ad_icon), Arrays.<View>asList(title, action));
            }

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
        // Requests that all of the ad's media be cached with it.
        nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
    }
}
