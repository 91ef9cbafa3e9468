/*
 * Drives the home screen from app start under Robolectric. The tests cover menu navigation and
 * selection marks, store links and their web fallback, the new-selfie badge, locking an app,
 * searching the app list, and hiding ad items for premium users. home() sets the first-run flag
 * and installs two fake launcher apps before launching, so each test starts on the app list.
 */
package com.pelmetor.security.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.ui.advanced.AdvancedProtectionActivity;
import com.pelmetor.security.applock.ui.app_list.AppListFragment;
import com.pelmetor.security.applock.ui.fake_cover.FakeCoverFragment;
import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.ui.selfie.SelfieFragment;
import com.pelmetor.security.applock.ui.setting.SettingFragment;
import com.pelmetor.security.applock.util.PrefUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends ScreenTestBase {
    /**
     * Parallel to STORE_PACKAGES: the item at index i must open the store page for the package at
     * index i.
     */
    private static final int[] STORE_ITEMS = {R.id.tv_item_ad_family, R.id.tv_item_cleaner, R.id.tv_item_file_vault,
            R.id.tv_item_ad_grface, R.id.tv_item_ad_filemanager, R.id.tv_item_ad_sharef};
    private static final int[] STORE_PACKAGES = {R.string.package_ad_family, R.string.package_cleaner,
            R.string.package_file_vault, R.string.package_ad_grface, R.string.package_ad_filemanager,
            R.string.package_ad_sharef};

    /**
     * The main screen from the app's start, once the first run is done.
     */
    static HomeActivity home() {
        // Set before launch, so the start path reads it on opening.
        PrefUtil.putBoolean(app(), "FIRST_OPEN_APP", true);
        // Two known launcher apps give the app list rows to find; the Camera row is later expected
        // at position 1.
        installLauncherApp("com.example.camera", "Camera");
        installLauncherApp("com.example.mail", "Mail");
        return (HomeActivity) launch();
    }

    static Object content(Activity home) {
        // The fragment now shown in container_content, or null if there is none.
        return home.getFragmentManager().findFragmentById(R.id.container_content);
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        HomeActivity home = home();
        assertTrue(content(home) instanceof AppListFragment);
        assertTrue(home.findViewById(R.id.tv_item_app_list).isSelected());

        // Each menu item swaps the content fragment and moves the selected mark.
        click(home, R.id.tv_item_fake_cover);
        assertTrue(content(home) instanceof FakeCoverFragment);
        assertTrue(home.findViewById(R.id.tv_item_fake_cover).isSelected());
        assertFalse(home.findViewById(R.id.tv_item_app_list).isSelected());
        click(home, R.id.tv_item_selfie);
        assertTrue(content(home) instanceof SelfieFragment);
        click(home, R.id.tv_item_setting);
        assertTrue(content(home) instanceof SettingFragment);
        // Advanced protection starts an activity instead of swapping content, so the setting item
        // keeps its mark.
        click(home, R.id.tv_item_advanced_protection);
        assertEquals(AdvancedProtectionActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(home.findViewById(R.id.tv_item_setting).isSelected());
        click(home, R.id.tv_item_app_list);
        assertTrue(content(home) instanceof AppListFragment);

        // Each store item must start a market URI for its own package.
        for (int i = 0; i < STORE_ITEMS.length; i++) {
            click(home, STORE_ITEMS[i]);
            assertEquals("market://details?id=" + home.getString(STORE_PACKAGES[i]), nextStarted().getDataString());
        }

        // The upgrade attempt fails here, which shows the failure toast and leaves PREMIUM unset.
        click(home, R.id.tv_item_upgrade);
        assertEquals(home.getString(R.string.pelmetor_upgrade_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(PrefUtil.getBoolean(home, "PREMIUM", false));

        click(home, R.id.tv_item_moreapp);
        Activity more = follow(home);
        assertTrue(more instanceof MoreAppActivity);
        ListView apps = more.findViewById(R.id.lv_apps);
        // Row 1 of the more-apps list opens the cleaner's store page.
        apps.performItemClick(null, 1, 1);
        assertEquals("market://details?id=" + home.getString(R.string.package_cleaner), nextStarted().getDataString());
    }

    @Test
    public void storePageFallsBackToTheWebWithoutAStoreApp() {
        HomeActivity home = home();
        // With activity checks on, starting an intent that no activity resolves fails, so the
        // market link cannot open.
        shadowOf(app()).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(browser);
        // The browser answers only VIEW intents on http, the scheme of the expected fallback link.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(browser, web);

        click(home, R.id.tv_item_cleaner);
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getString(R.string.package_cleaner),
                nextStarted().getDataString());
    }

    @Test
    public void selfieBadgeShowsUntilSelfiesOpen() {
        // Set before launch, so home shows the badges on opening.
        SessionManager.getInstance().setNewsSelfie(true);
        HomeActivity home = home();
        TextView selfieItem = home.findViewById(R.id.tv_item_selfie);
        // Index 2 of the relative compound drawables is the end drawable, where the badge appears.
        assertTrue(selfieItem.getCompoundDrawablesRelative()[2] != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_header_badge).getVisibility());

        // Opening selfies clears the session flag, and home drops both badges.
        click(selfieItem);
        assertNull(selfieItem.getCompoundDrawablesRelative()[2]);
        assertEquals(View.GONE, home.findViewById(R.id.img_header_badge).getVisibility());
        assertFalse(SessionManager.getInstance().isNewsSelfie());
    }

    @Test
    public void lockSwitchIsKeptAndSearchFiltersTheList() {
        HomeActivity home = home();
        RecyclerView apps = list(home, R.id.rv_apps);
        assertEquals(3, apps.getAdapter().getItemCount());
        View camera = apps.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.tv_name)).getText().toString());
        click(camera.findViewById(R.id.switch_lock));
        // The switch stores the lock on the app record and also in LockManager.
        assertTrue(AppElement.findApp("com.example.camera").isBlock());
        assertTrue(LockManager.instance().isLocked("com.example.camera"));

        // Launching again rebuilds the list, which shows the lock was stored.
        home = (HomeActivity) launch();
        apps = list(home, R.id.rv_apps);
        assertTrue(((SwitchCompat) apps.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.switch_lock)).isChecked());

        click(home, R.id.img_btn_right1);
        ((EditText) home.findViewById(R.id.edt_search)).setText("ca");
        assertEquals(1, apps.getAdapter().getItemCount());
        click(home, R.id.img_btn_clear_search);
        assertEquals(3, apps.getAdapter().getItemCount());
    }

    @Test
    public void premiumHidesTheAdItems() {
        // The purchase holds only while home is created, then is reset so it does not carry into
        // other tests; the screen must already have hidden its ad items.
        BillingProcessor.setPurchasedForTest(app().getString(R.string.premium_id), true);
        HomeActivity home = home();
        BillingProcessor.setPurchasedForTest(app().getString(R.string.premium_id), false);
        for (int id : new int[]{R.id.tv_item_ad_family, R.id.tv_item_ad_grface, R.id.tv_item_ad_filemanager,
                R.id.tv_item_ad_sharef}) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
        // The cleaner item is not among the hidden ones and stays visible.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_item_cleaner).getVisibility());
    }
}
