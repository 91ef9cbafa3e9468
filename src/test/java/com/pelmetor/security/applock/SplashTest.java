/*
 * Checks where the splash sends the user on a fresh install and with stored state. On a fresh
 * install, the splash imports the launcher apps into AppElement rows, keeps an existing block
 * flag, adds the app's own element and stores PREMIUM as false. Later launches go to home, the
 * pattern lock or the PIN lock depending on the first-open flag, the password and the lock type.
 */
package com.pelmetor.security.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.model.Setting;
import com.pelmetor.security.applock.ui.first_open_app.FirstOpenAppActivity;
import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.ui.lock.pattern.LockPatternActivity;
import com.pelmetor.security.applock.ui.lock.pin.LockPinActivity;
import com.pelmetor.security.applock.util.PrefUtil;

import org.junit.Test;

public class SplashTest extends ScreenTestBase {

    @Test
    public void freshInstallImportsAppsAndOpensFirstRun() {
        installLauncherApp("com.example.camera", "Camera");
        installLauncherApp("com.example.mail", "Mail");
        AppElement stored = new AppElement("com.example.mail");
        // Mail is stored blocked before the import, to show that the import keeps the flag while
        // filling in the name.
        stored.setBlock(true);
        stored.save();

        Activity splash = launcher();
        // The splash image must come from the launcher icon resource.
        assertEquals(R.mipmap.ic_launcher,
                shadowOf(((AppCompatImageView) splash.findViewById(R.id.imgSplash)).getDrawable()).getCreatedFromResId());
        Activity last = follow(splash);

        assertTrue(last instanceof FirstOpenAppActivity);
        assertEquals("Camera", AppElement.findApp("com.example.camera").getName());
        AppElement mail = AppElement.findApp("com.example.mail");
        assertEquals("Mail", mail.getName());
        assertTrue(mail.isBlock());
        assertFalse(AppElement.findApp("com.example.camera").isBlock());
        assertTrue(app().getPackageName(), AppElement.getMeApp() != null);
        assertFalse(PrefUtil.getBoolean(app(), "PREMIUM", true));
    }

    @Test
    public void routesByStoredState() {
        // With first-open done but no password, the launch goes straight to home.
        PrefUtil.putBoolean(app(), "FIRST_OPEN_APP", true);
        assertTrue(launch() instanceof HomeActivity);

        SessionManager.getInstance().setPassword("1235");
        Activity lock = launch();
        assertTrue(lock instanceof LockPatternActivity);
        // The lock opened by launching the app guards the app's own element.
        AppElement element = lock.getIntent().getParcelableExtra("arg_app_element");
        assertTrue(element.isMeApp());

        Setting setting = SessionManager.getInstance().getSetting();
        // Lock type 1 with premium bought opens the PIN lock instead of the pattern lock.
        setting.setLockType(1);
        setting.save();
        BillingProcessor.setPurchasedForTest(app().getString(R.string.premium_id), true);
        assertTrue(launch() instanceof LockPinActivity);
        BillingProcessor.setPurchasedForTest(app().getString(R.string.premium_id), false);
        // The launch that saw the purchase stored PREMIUM as true, and clearing the purchase
        // afterwards does not reset it.
        assertTrue(PrefUtil.getBoolean(app(), "PREMIUM", false));
    }
}
