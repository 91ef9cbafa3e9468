/*
 * Tests the fake cover picker: it lists six covers, marks the chosen one and switches which
 * launcher entry is enabled. Picking the cover at position 2 enables the CalendarCover entry,
 * disables the splash entry, and the next launch shows the calendar icon. Picking the first cover
 * restores the splash entry.
 */
package com.pelmetor.security.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.ui.splash.SplashActivity;

import org.junit.Test;

public class FakeCoverTest extends ScreenTestBase {

    /**
     * Opens the fake cover screen from the menu and returns its list.
     */
    private static RecyclerView covers(HomeActivity home) {
        click(home, R.id.tv_item_fake_cover);
        return list(home, R.id.rv_covers);
    }

    /**
     * Passes only when the row at position is the single row showing its selection mark.
     */
    private static void assertSelectedOnly(RecyclerView covers, int position) {
        for (int i = 0; i < covers.getAdapter().getItemCount(); i++) {
            assertEquals(i == position, covers.findViewHolderForAdapterPosition(i).itemView
                    .findViewById(R.id.img_selected).isSelected());
        }
    }

    @Test
    public void pickingACoverSwitchesTheLauncherEntry() {
        RecyclerView covers = covers(HomeTest.home());
        assertEquals(6, covers.getAdapter().getItemCount());
        View cell = covers.findViewHolderForAdapterPosition(0).itemView;
        // Cells are square, 360 by 360 pixels, on the test's screen.
        assertEquals(360, cell.getWidth());
        assertEquals(360, cell.getHeight());
        assertSelectedOnly(covers, 0);

        click(covers.findViewHolderForAdapterPosition(2).itemView);
        PackageManager pm = app().getPackageManager();
        ComponentName splash = new ComponentName(app(), SplashActivity.class);
        // The CalendarCover entry is named in SplashActivity's package, built from its class name.
        ComponentName calendar = new ComponentName(app(), SplashActivity.class.getName().replace("SplashActivity", "CalendarCover"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(calendar));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(splash));

        SplashActivity splashScreen = (SplashActivity) launcher();
        assertEquals(R.mipmap.ic_launcher_calendar, shadowOf(((AppCompatImageView) splashScreen
                .findViewById(R.id.imgSplash)).getDrawable()).getCreatedFromResId());
        // Follows the splash into home and reopens the covers, to check the choice was kept.
        covers = covers((HomeActivity) follow(splashScreen));
        assertSelectedOnly(covers, 2);

        click(covers.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(splash));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(calendar));
        assertTrue(launcher() instanceof SplashActivity);
    }
}
