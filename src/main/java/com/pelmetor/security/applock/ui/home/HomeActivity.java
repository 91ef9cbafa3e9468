/*
 * Hosts the drawer menu and a content screen that menu items swap, with a HeaderBar whose title
 * and search button follow the chosen screen. Menu items arrive in onDrawerMenuItemClick as
 * numbers from 1 to 12. They swap the content through showContent, open another activity, start a
 * premium purchase, or ask MenuFragment to open a listed app. Search text from the HeaderBar
 * reaches AppListFragment.filter only while that list is the content. A BillingProcessor lives as
 * long as the activity and is released in onDestroy.
 */
package com.pelmetor.security.applock.ui.home;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.ui.BasePresenter;
import com.pelmetor.security.applock.ui.advanced.AdvancedProtectionActivity;
import com.pelmetor.security.applock.ui.app_list.AppListFragment;
import com.pelmetor.security.applock.ui.baseui.BaseActivity;
import com.pelmetor.security.applock.ui.fake_cover.FakeCoverFragment;
import com.pelmetor.security.applock.ui.menu.MenuFragment;
import com.pelmetor.security.applock.ui.selfie.SelfieFragment;
import com.pelmetor.security.applock.ui.setting.SettingFragment;
import com.pelmetor.security.applock.ui.view.HeaderBar;
import com.pelmetor.security.applock.util.PrefUtil;

/**
 * Main screen: the drawer menu, the HeaderBar and the screen of the chosen menu item, the app list
 * first. It keeps the lock service running.
 */
public class HomeActivity extends BaseActivity implements MenuFragment.DrawerMenuListener,
        HeaderBar.OnHeaderSearchChange, BillingProcessor.IBillingHandler {
    private DrawerLayout mDrawerLayout;
    private HeaderBar mHeaderBar;
    private BillingProcessor mBillingProcessor;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_home;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onInit(Bundle arguments, Bundle savedInstanceState) {
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mHeaderBar = findViewById(R.id.header_bar);
        mHeaderBar.setListener(new HeaderBar.SimpleHeaderBarListener() {
            @Override
            public void onHeaderMenuLeft() {
                // The left header button opens the drawer from the start edge.
                mDrawerLayout.openDrawer(GravityCompat.START);
            }

            @Override
            public void onHeaderRight1(View v) {
                // Search mode; the listener is set again because disabling the search drops it.
                mHeaderBar.enableSearch(true);
                mHeaderBar.setKeyChangeLisenter(HomeActivity.this);
            }

            @Override
            public void onHeaderSearchDisable() {
                // Leaving search sends an empty key to the app list, as if the search text were
                // erased.
                onHeaderKeyChanged("");
            }
        });
        // The license key comes from a string resource; purchase results and errors return through
        // this activity's IBillingHandler methods.
        mBillingProcessor = new BillingProcessor(this, getString(R.string.licensekey), this);
        // Fragments come back by themselves when the screen is recreated.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.container_menu, new MenuFragment()).commit();
            showContent(new AppListFragment(), R.string.pelmetor_app_list);
        }
        // Called on every onInit, so it also runs when the screen is recreated, not only on first
        // creation.
        enableLockService();
    }

    /**
     * Replaces the content, leaves search mode and sets the title from the given string resource,
     * so each newly shown screen starts with search off.
     */
    private void showContent(Fragment fragment, int title) {
        getFragmentManager().beginTransaction().replace(R.id.container_content, fragment).commit();
        mHeaderBar.enableSearch(false);
        mHeaderBar.setHeaderTitle(getString(title));
        // Searching only applies to the app list.
        mHeaderBar.enableRight1(fragment instanceof AppListFragment);
    }

    /**
     * Asks the MenuFragment in the menu container to open the package named by the resource.
     * onInit adds that fragment on first creation, and the fragment manager restores it after
     * recreation.
     */
    private void openApp(int packageNameRes) {
        ((MenuFragment) getFragmentManager().findFragmentById(R.id.container_menu)).openApp(getString(packageNameRes));
    }

    @Override
    public void onDrawerMenuItemClick(int item) {
        // The drawer is closed first for every number, including ones that match no case.
        mDrawerLayout.closeDrawers();
        switch (item) {
            case 1:
                showContent(new AppListFragment(), R.string.pelmetor_app_list);
                break;
            case 2:
                showContent(new FakeCoverFragment(), R.string.pelmetor_fake_cover);
                break;
            case 3:
                showContent(new SelfieFragment(), R.string.pelmetor_selfie);
                break;
            case 4:
                // Advanced protection opens as its own activity, so the content and header stay as
                // they were.
                startActivity(new Intent(this, AdvancedProtectionActivity.class));
                break;
            case 5:
                showContent(SettingFragment.newInstance(), R.string.pelmetor_setting);
                break;
            case 6:
                openApp(R.string.package_ad_family);
                break;
            case 7:
                // Starts buying the premium product; the outcome comes back later in
                // onProductPurchased or onBillingError.
                mBillingProcessor.purchase(this, getString(R.string.premium_id));
                break;
            case 8:
                openApp(R.string.package_cleaner);
                break;
            case 9:
                openApp(R.string.package_file_vault);
                break;
            case 10:
                openApp(R.string.package_ad_grface);
                break;
            case 11:
                openApp(R.string.package_ad_filemanager);
                break;
            case 12:
                openApp(R.string.package_ad_sharef);
                break;
            default:
                break;
        }
    }

    @Override
    public void onShowHeaderBadge(boolean isShow) {
        mHeaderBar.showBadge(isShow);
    }

    @Override
    public void onHeaderKeyChanged(String key) {
        // Key changes while another screen is the content are ignored.
        Fragment content = getFragmentManager().findFragmentById(R.id.container_content);
        if (content instanceof AppListFragment) {
            ((AppListFragment) content).filter(key);
        }
    }

    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
        // Premium is stored before the family ads are removed from the menu.
        PrefUtil.putBoolean(this, "PREMIUM", true);
        ((MenuFragment) getFragmentManager().findFragmentById(R.id.container_menu)).removeFamilyAds();
    }

    @Override
    public void onPurchaseHistoryRestored() {
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Every billing error, whatever its code, shows the same upgrade-failed message.
        showSnackMessage(getString(R.string.pelmetor_upgrade_failed));
    }

    @Override
    public void onBillingInitialized() {
    }

    @Override
    protected void onDestroy() {
        // Releases the billing connection before the activity is torn down.
        mBillingProcessor.release();
        super.onDestroy();
    }
}
