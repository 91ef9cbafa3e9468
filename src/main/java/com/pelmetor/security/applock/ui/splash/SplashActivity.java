/*
 * Starts the app: it shows the icon of the selected fake cover, starts a billing check, imports
 * the app list and then opens the next screen. Once the import's consumer runs, it chooses that
 * screen. With no password stored, it opens the first-open screen, or the main screen once the
 * FIRST_OPEN_APP flag is set. With a password stored, it opens the pattern or PIN lock screen. The
 * billing result arrives separately, through onBillingInitialized, and only updates the PREMIUM
 * preference.
 */
package com.pelmetor.security.applock.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;

import butterknife.BindView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.SessionManager;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.model.FakeCover;
import com.pelmetor.security.applock.repostory.AppInteractor;
import com.pelmetor.security.applock.repostory.AppInteractorImpl;
import com.pelmetor.security.applock.repostory.AppRepositoryImpl;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;
import com.pelmetor.security.applock.ui.first_open_app.FirstOpenAppActivity;
import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.ui.lock.pattern.LockPatternActivity;
import com.pelmetor.security.applock.ui.lock.pin.LockPinActivity;
import com.pelmetor.security.applock.util.PrefUtil;
import com.pelmetor.security.applock.util.SharedPrefsUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SplashActivity extends BaseActivity implements BillingProcessor.IBillingHandler {

    @BindView(R.id.imgSplash)
    AppCompatImageView imageView;
    /**
     * Created in onInit with this activity as its handler; read only in onBillingInitialized to
     * check the premium product.
     */
    BillingProcessor bp;


    private Handler mHandler;
    private AppInteractor mAppInteractor;
    /**
     * Opens the home screen and finishes the splash; onStop removes it from mHandler so a pending
     * run cannot start an activity after the splash has stopped.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.activity_splash;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        // Passing this as the handler routes the four billing callbacks below back to this
        // activity.
        bp = new BillingProcessor(this,getString(R.string.licensekey) ,this);


        // Takes the first stored cover whose selected flag is set; if none is stored or none is
        // selected, a cover built from the app name and launcher icon is used instead.
        FakeCover chose = null;
        List<FakeCover> covers = FakeCover.listAll(FakeCover.class);
        for (FakeCover c :
                covers) {
            if (c.isSelected()) {
                chose = c;
                break;
            }
        }
        if (chose == null) {
            chose = new FakeCover(
                    getString(R.string.app_name),
                    getString(R.string.app_name),
                    R.mipmap.ic_launcher,
                    true);
        }
        try {
            imageView.setImageResource(chose.getIconRes());
        } catch (Exception e) {
            // Stored icon may be a plain index instead of a resource id
            switch (chose.getIconRes()) {
                // Example: a stored value of 3 shows the download icon; any value outside 1 to 5
                // falls back to the plain launcher icon.
                case 1:
                    imageView.setImageResource(R.mipmap.ic_launcher_alarm);
                    break;
                case 2:
                    imageView.setImageResource(R.mipmap.ic_launcher_calendar);
                    break;
                case 3:
                    imageView.setImageResource(R.mipmap.ic_launcher_download);
                    break;
                case 4:
                    imageView.setImageResource(R.mipmap.ic_launcher_flash);
                    break;
                case 5:
                    imageView.setImageResource(R.mipmap.ic_launcher_note);
                    break;
                default:
                    imageView.setImageResource(R.mipmap.ic_launcher);
                    break;
            }

        }


        mHandler = new Handler();
        AppRepositoryImpl repository = new AppRepositoryImpl(this);
        mAppInteractor = new AppInteractorImpl(repository);
        // The next screen is chosen only in this consumer, once importAppsTask hands it a result.
        mAppInteractor.importAppsTask(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(SessionManager.getInstance().getPassword())) {
                    // The flag defaults to false, so on a fresh install with no password the
                    // first-open screen is shown.
                    if (!SharedPrefsUtils.getBooleanPreference(SplashActivity.this, "FIRST_OPEN_APP", false)) {
                        Intent intent = new Intent(SplashActivity.this, FirstOpenAppActivity.class);
                        // NEW_TASK with CLEAR_TASK empties the task, so pressing back on the next
                        // screen does not return to this splash.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("arg_app_element",AppElement.getMeApp());
                        startActivity(intent);
                    } else {
                        gotoMainScreen();
                    }
                } else {
                    Intent intent;
                    // Lock type 0 selects the pattern screen; any other value selects the PIN
                    // screen.
                    if (SessionManager.getInstance().getSetting().getLockType() == 0) {
                        intent = new Intent(SplashActivity.this, LockPatternActivity.class);
                    } else {
                        intent = new Intent(SplashActivity.this, LockPinActivity.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("arg_app_element",AppElement.getMeApp());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // mHandler is only assigned in onInit, so this guards the case where it was never created.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {

    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {

    }

    @Override
    public void onBillingInitialized() {
        // Writes true or false on every initialization, so the stored PREMIUM flag follows the
        // latest billing answer rather than only ever being set.
        boolean pur = bp.isPurchased(getString(R.string.premium_id));
        PrefUtil.putBoolean(this,"PREMIUM",pur);
    }
}
