/*
 * Drives the lock service through app switches that are simulated as usage events. lockBank does a
 * first run with the pattern 1-2-3-5, turns Bank's switch on in the home list, and creates
 * LockService from the intent HomeActivity started. front then adds a foreground event and runs
 * the main looper for some seconds, after which the next started activity tells whether a lock
 * screen was asked for. The tests cover one unlock per visit, the exit time, the until-screen-off
 * mode, back on a lock screen, intruder selfies after wrong patterns, and fingerprint unlock on
 * the app's own lock screen.
 */
package com.pelmetor.security.applock;

import static com.pelmetor.security.applock.SettingTest.clickInDialog;
import static com.pelmetor.security.applock.SettingTest.enter;
import static com.pelmetor.security.applock.SettingTest.settings;
import static com.pelmetor.security.applock.SettingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.model.Selfie;
import com.pelmetor.security.applock.model.Setting;
import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.ui.lock.pattern.LockPatternActivity;
import com.pelmetor.security.applock.ui.selfie_setting.ChooseLimitDialog;
import com.pelmetor.security.applock.ui.setting.TimeExitDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.File;
import java.time.Duration;

public class LockTest extends ScreenTestBase {
    private static final String BANK = "com.example.bank";

    @Before
    public void noAppUnlocked() {
        // LockManager is reached through a static instance, so each test starts with every app
        // locked rather than with whatever an earlier test unlocked.
        LockManager.instance().lockAll();
    }

    /**
     * The first run, done with the pattern 1-2-3-5.
     */
    private static HomeActivity firstRun() {
        Activity first = launch();
        // btn_start leads to the pattern setup, where the pattern is entered twice to confirm it
        // before the setup screen hands over to HomeActivity.
        click(first, R.id.btn_start);
        Activity setup = follow(first);
        enter(setup, "1235");
        enter(setup, "1235");
        return (HomeActivity) follow(setup);
    }

    /**
     * Bank and Notes installed, Bank switched on in the app list, then LockService created as in a
     * new process, from the intent HomeActivity started.
     */
    private static void lockBank() {
        installLauncherApp(BANK, "Bank");
        installLauncherApp("com.example.notes", "Notes");
        HomeActivity home = firstRun();
        RecyclerView apps = list(home, R.id.rv_apps);
        // Rows are matched by their shown name rather than by position, so the list order does not
        // matter; list() has laid the list out at 720x1280, so the view holders are bound.
        for (int i = 0; i < apps.getAdapter().getItemCount(); i++) {
            View row = apps.findViewHolderForAdapterPosition(i).itemView;
            if ("Bank".equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                click(row.findViewById(R.id.switch_lock));
            }
        }
        LockManager.instance().removeBlackList(BANK);
        Robolectric.buildService(LockService.class, shadowOf(app()).getNextStartedService()).create();
        // Draining the started activities leaves nextStarted empty, so later checks see only what
        // the service itself starts.
        while (nextStarted() != null) {
            // The screens started so far are done with.
        }
    }

    /**
     * The package comes to the front, and the service looks for about a second (or longer). Event
     * times are wall-clock times, which the looper's clock does not move: a real millisecond passes.
     */
    private static void front(String pkg, int seconds) throws InterruptedException {
        shadowOf(app().getSystemService(UsageStatsManager.class))
                .addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        Thread.sleep(2);
        // idleFor moves the looper clock by the given seconds and runs every task posted in that
        // span, so the span is how long the package stays in front.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Bank comes to the front and its lock screen, naming Bank, opens.
     */
    private static Activity bankLock() throws InterruptedException {
        front(BANK, 1);
        Intent lock = nextStarted();
        // A pattern lock is expected because firstRun stored a pattern.
        assertEquals(LockPatternActivity.class.getName(), lock.getComponent().getClassName());
        // The lock screen gets the app it guards as the AppElement extra "arg_app_element".
        assertEquals(BANK, ((AppElement) lock.getParcelableExtra("arg_app_element")).getPackageName());
        return start(lock.getComponent().getClassName(), lock);
    }

    private static void unlockBank() throws InterruptedException {
        Activity lock = bankLock();
        enter(lock, "1235");
        // A finishing lock screen is how an accepted pattern shows here.
        assertTrue(lock.isFinishing());
    }

    @Test
    public void lockedAppAsksForThePatternOnceInFront() throws InterruptedException {
        lockBank();
        Activity lock = bankLock();
        // 1-4-7-8 differs from the stored 1-2-3-5, so it must be refused.
        enter(lock, "1478");
        assertEquals(lock.getString(R.string.pelmetor_wrong_password), text(lock, R.id.tv_message));
        // A wrong pattern keeps the lock screen up and starts nothing new.
        assertNull(nextStarted());
        enter(lock, "1235");
        assertTrue(lock.isFinishing());
        // Once Bank is unlocked, neither its return to the front nor a one-second switch to Notes
        // asks for anything.
        front(BANK, 1);
        assertNull(nextStarted());
        front("com.example.notes", 1);
        assertNull(nextStarted());
    }

    @Test
    public void unlockLastsUntilAnotherAppWasInFrontForTheExitTime() throws InterruptedException {
        lockBank();
        unlockBank();
        // Worked case: 299 seconds in Notes stays under the exit time, so Bank comes back without
        // a lock. After 301 seconds in Notes, the next time Bank comes to the front its lock
        // opens, which fixes the exit time in force between 299 and 301 seconds.
        front("com.example.notes", 299);
        front(BANK, 1);
        assertNull(nextStarted());
        front("com.example.notes", 301);
        bankLock();
    }

    @Test
    public void untilScreenOffAsksAgainOnlyAfterTheScreenWentOff() throws InterruptedException {
        lockBank();
        Setting setting = SessionManager.getInstance().getSetting();
        // With TIME_ON_SCREEN_OFF, time spent in another app no longer counts: 600 seconds in
        // Notes leave Bank unlocked, and only the screen-off broadcast makes the next visit ask
        // again.
        setting.setTimeExit(TimeExitDialog.TIME_ON_SCREEN_OFF);
        setting.save();
        unlockBank();
        front("com.example.notes", 600);
        front(BANK, 1);
        assertNull(nextStarted());
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        bankLock();
    }

    @Test
    public void backOnAnotherAppsLockGoesHome() throws InterruptedException {
        lockBank();
        Activity lock = bankLock();
        // Back on Bank's lock screen must not reveal Bank: the test expects a home-category intent
        // and the lock screen finishing.
        lock.onBackPressed();
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(lock.isFinishing());
    }

    /**
     * Selfie settings with the limit two, enabled or not, a front camera, and the next launch's
     * lock screen after two wrong patterns.
     */
    private static Activity twoWrongPatterns(boolean enable) {
        HomeActivity home = firstRun();
        click(home, R.id.tv_item_selfie);
        click(home, R.id.btn_selfie_setting);
        Activity settings = follow(home);
        if (enable) {
            click(settings, R.id.container_enable);
        }
        // The limit dialog's second item sets the count to two, so the two wrong patterns below
        // reach it.
        click(settings, R.id.container_count_limit);
        clickInDialog(settings, ChooseLimitDialog.class, R.id.tv_item_2);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front-facing camera at index 0 gives the selfie code a camera to use.
        ShadowCamera.addCameraInfo(0, front);
        // firstRun stored a pattern, so this launch opens the app's own lock screen.
        Activity lock = launch();
        enter(lock, "1478");
        enter(lock, "1478");
        return lock;
    }

    @Test
    public void wrongPatternsTakeTheIntruderSelfie() {
        Activity lock = twoWrongPatterns(true);
        Selfie selfie = Selfie.first(Selfie.class);
        assertEquals(1, Selfie.count(Selfie.class));
        // The selfie is tied to the app's own element, since the lock that was failed guards this
        // app.
        assertEquals(AppElement.getMeApp().getId().longValue(), selfie.getAppId());
        assertTrue(new File(selfie.getImageUrl()).exists());

        enter(lock, "1235");
        HomeActivity home = (HomeActivity) follow(lock);
        // After the right pattern, home marks the new selfie with the visible header badge, and
        // the selfie tab lists it.
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_header_badge).getVisibility());
        click(home, R.id.tv_item_selfie);
        assertEquals(1, list(home, R.id.rv_selfies).getAdapter().getItemCount());
    }

    @Test
    public void noSelfieWhileTheSettingIsOff() {
        twoWrongPatterns(false);
        // With the setting left off, the same two wrong patterns store no selfie.
        assertEquals(0, Selfie.count(Selfie.class));
    }

    private static Activity fingerprintLock() {
        ShadowFingerprintManager manager = Shadow.extract(app().getSystemService(FingerprintManager.class));
        // Hardware and one enrolled fingerprint are set before the switch is clicked; without them
        // the settings switch stays off, as SettingTest shows.
        manager.setIsHardwareDetected(true);
        manager.setDefaultFingerprints(1);
        click(settings(firstRun()), R.id.container_fingerprint);
        // The password from firstRun makes this launch open the lock screen, where the fingerprint
        // result is then delivered.
        return launch();
    }

    @Test
    public void fingerprintUnlocks() {
        Activity lock = fingerprintLock();
        ((ShadowFingerprintManager) Shadow.extract(app().getSystemService(FingerprintManager.class)))
                .authenticationSucceeds();
        // A recognized finger alone passes the lock: follow ends on HomeActivity without any
        // pattern entered.
        assertTrue(follow(lock) instanceof HomeActivity);
    }

    @Test
    public void rejectedFingerIsToldAndStaysLocked() {
        Activity lock = fingerprintLock();
        ((ShadowFingerprintManager) Shadow.extract(app().getSystemService(FingerprintManager.class)))
                .authenticationFails();
        // A rejected finger shows its message and starts nothing, so the app stays locked.
        assertEquals("Fingerprint not recognized", text(lock, R.id.tv_message));
        assertNull(nextStarted());
    }
}
