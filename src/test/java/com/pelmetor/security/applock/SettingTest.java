/*
 * Tests the settings tab of HomeActivity, which settings opens in place and returns as the same
 * activity. It also holds helpers that other tests import: text reads a TextView, clickInDialog
 * clicks a view inside a dialog fragment found under its class's simple name, and enter types a
 * PIN or taps pattern dots before pressing OK. Each test reaches home through HomeTest.home or a
 * launch and changes settings through the screen, often relaunching afterwards to see what was
 * stored. The tests cover exit time, a password change and its lock, first-run checks, the
 * hide-pattern and lock-new switches, the service notification, fingerprint, device admin and
 * rating.
 */
package com.pelmetor.security.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmetor.security.applock.ui.advanced.AdminReceiver;
import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.ui.lock.pattern.LockPatternActivity;
import com.pelmetor.security.applock.ui.lock.pin.LockPinActivity;
import com.pelmetor.security.applock.ui.setting.PasswordTypeDialog;
import com.pelmetor.security.applock.ui.setting.TimeExitDialog;
import com.pelmetor.security.applock.ui.setting_password.SettingPatternActivity;
import com.pelmetor.security.applock.ui.view.PatternView;
import com.pelmetor.security.applock.ui.view.RateDialog;
import com.pelmetor.security.applock.util.PrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class SettingTest extends ScreenTestBase {

    static HomeActivity settings(HomeActivity home) {
        click(home, R.id.tv_item_setting);
        return home;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void clickInDialog(Activity activity, Class<? extends DialogFragment> dialog, int id) {
        // The dialog must have been shown with its class's simple name as tag; under any other tag
        // findFragmentByTag returns null and this line throws.
        click(activity.getFragmentManager().findFragmentByTag(dialog.getSimpleName()).getView().findViewById(id));
    }

    /**
     * Types a PIN, or taps a pattern's dots by number, then OK.
     */
    static void enter(Activity activity, String secret) {
        PatternView pattern = activity.findViewById(R.id.pattern_view);
        // A screen without a pattern view is treated as a PIN screen, so edt_pin must exist there.
        if (pattern == null) {
            ((EditText) activity.findViewById(R.id.edt_pin)).setText(secret);
        } else {
            for (char dot : secret.toCharArray()) {
                // Dots are numbered from 1 while children start at 0: '5' - '1' gives child 4, so
                // "1235" taps children 0, 1, 2 and 4.
                click(pattern.getChildAt(dot - '1'));
            }
        }
        // Both paths end on OK, which submits the entry.
        click(activity, R.id.btn_ok);
    }

    @Test
    public void exitTimeChoicesShowTheirLabelsAndStay() {
        HomeActivity home = settings(HomeTest.home());
        int[] items = {R.id.tv_item_1, R.id.tv_item_2, R.id.tv_item_3};
        int[] labels = {R.string.pelmetor_securityevery_time, R.string.pelmetor_securityfive_min,
                R.string.pelmetor_securityuntil_screen_off};
        // Each label is checked right after its choice. The loop ends on until-screen-off, which
        // the relaunch below must still show.
        for (int i = 0; i < items.length; i++) {
            click(home, R.id.container_exit_time);
            clickInDialog(home, TimeExitDialog.class, items[i]);
            assertEquals(home.getString(labels[i]), text(home, R.id.tv_exit_time_content));
        }
        // A fresh launch builds a new HomeActivity, so the label it shows comes from storage.
        home = settings((HomeActivity) launch());
        assertEquals(home.getString(labels[2]), text(home, R.id.tv_exit_time_content));
    }

    /**
     * With recreate, the settings screen is re-created (as on rotation) while the setup screen is open.
     */
    private void setPasswordFromSettings(int typeRow, String secret, int label, boolean recreate) {
        HomeActivity home = settings(HomeTest.home());
        click(home, R.id.container_reset_password);
        // typeRow picks the kind of password: container_code for a PIN, container_pattern for a
        // pattern.
        clickInDialog(home, PasswordTypeDialog.class, typeRow);
        Intent setup = nextStarted();
        if (recreate) {
            // recreate replaces the activity. The shadow's controller field gives the new
            // instance, which must still receive the result and update its label.
            home.recreate();
            idle();
            home = ReflectionHelpers.<ActivityController<HomeActivity>>getField(shadowOf(home), "controller").get();
        }
        // The setup screen is told that it is changing an existing password.
        assertTrue(setup.getBooleanExtra("arg_is_edit_password", false));
        Activity screen = start(setup.getComponent().getClassName(), setup);
        enter(screen, secret);
        // The second entry confirms the first, and only then does the screen finish with
        // RESULT_OK.
        enter(screen, secret);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Home is given the setup's result directly, and its password label is checked after the
        // looper has run.
        shadowOf(home).receiveResult(setup, Activity.RESULT_OK, null);
        idle();
        assertEquals(home.getString(label), text(home, R.id.tv_rest_password_content));
    }

    private void unlock(Class<?> lockScreen, String wrong, String right) {
        Activity lock = launch();
        // The lock screen's class shows which kind of password was stored.
        assertEquals(lockScreen, lock.getClass());
        enter(lock, wrong);
        assertEquals(lock.getString(R.string.pelmetor_wrong_password), text(lock, R.id.tv_message));
        // A wrong entry keeps the lock screen open and starts nothing.
        assertNull(nextStarted());
        enter(lock, right);
        assertTrue(follow(lock) instanceof HomeActivity);
    }

    @Test
    public void pinSetInSettingsAcrossARecreationLocksTheNextLaunch() {
        setPasswordFromSettings(R.id.container_code, "1234", R.string.pelmetor_securitypassword_lock, true);
        unlock(LockPinActivity.class, "9999", "1234");
    }

    @Test
    public void patternSetInSettingsLocksTheNextLaunch() {
        setPasswordFromSettings(R.id.container_pattern, "1236", R.string.pelmetor_securitypattern_lock, false);
        unlock(LockPatternActivity.class, "1478", "1236");
    }

    @Test
    public void firstRunRefusesShortAndDifferentEntries() {
        Activity first = launch();
        click(first, R.id.btn_start);
        Activity setup = follow(first);
        assertTrue(setup instanceof SettingPatternActivity);
        // The first-open flag is already stored while the setup screen is still showing.
        assertTrue(PrefUtil.getBoolean(setup, "FIRST_OPEN_APP", false));

        // Two dots are refused as too short, and 1-2-3-5 followed by 1-2-3-6 is refused as a
        // mismatch; no password is stored until both entries agree.
        enter(setup, "12");
        assertEquals(setup.getString(R.string.pelmetor_password_too_short), text(setup, R.id.tv_message));
        enter(setup, "1235");
        enter(setup, "1236");
        assertEquals(setup.getString(R.string.pelmetor_password_not_match), text(setup, R.id.tv_message));
        assertNull(SessionManager.getInstance().getPassword());

        enter(setup, "1235");
        enter(setup, "1235");
        assertEquals("1235", SessionManager.getInstance().getPassword());
        assertTrue(follow(setup) instanceof HomeActivity);
    }

    @Test
    public void switchesAreStoredAndHidePatternHidesTheDots() {
        HomeActivity home = settings(HomeTest.home());
        // Both switches are flipped, and then a relaunch shows them read back from storage.
        click(home, R.id.swtich_hide_pattern);
        click(home, R.id.container_lock_new);
        home = settings((HomeActivity) launch());
        assertTrue(((SwitchCompat) home.findViewById(R.id.swtich_hide_pattern)).isChecked());
        assertTrue(((SwitchCompat) home.findViewById(R.id.switch_lock_new)).isChecked());

        // A stored password makes the next launch a pattern lock screen; with hide pattern on, a
        // tapped dot is not marked selected.
        SessionManager.getInstance().setPassword("1235");
        PatternView pattern = launch().findViewById(R.id.pattern_view);
        click(pattern.getChildAt(0));
        assertFalse(pattern.getChildAt(0).isSelected());
    }

    @Test
    public void notificationSwitchPostsAndRemovesTheServiceNotification() {
        HomeActivity home = settings(HomeTest.home());
        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(LockService.class.getName(), service.getComponent().getClassName());
        // The service is built from the intent home started and given one start command, and it
        // posts no notification until the switch is turned on.
        Robolectric.buildService(LockService.class, service).create().startCommand(0, 1);
        NotificationManager notifications = app().getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(notifications).size());

        click(home, R.id.switch_notification);
        assertEquals(1, shadowOf(notifications).size());
        // Clicking the row, not only the switch, turns it back off and removes the notification.
        click(home, R.id.container_notification);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void fingerprintTurnsOnOnlyWithHardware() {
        HomeActivity home = settings(HomeTest.home());
        SwitchCompat fingerprint = home.findViewById(R.id.switch_fingerprint);
        click(home, R.id.container_fingerprint);
        // Without detected hardware, the click shows a toast and leaves the switch off.
        assertEquals("Your device doesn't support fingerprint authentication", ShadowToast.getTextOfLatestToast());
        assertFalse(fingerprint.isChecked());

        ShadowFingerprintManager manager = Shadow.extract(app().getSystemService(FingerprintManager.class));
        manager.setIsHardwareDetected(true);
        manager.setDefaultFingerprints(1);
        click(home, R.id.container_fingerprint);
        assertTrue(fingerprint.isChecked());
        // With hardware and one enrolled fingerprint, the switch turns on and is stored under
        // FINGER_PRINT.
        assertTrue(PrefUtil.getBoolean(home, "FINGER_PRINT", false));
    }

    @Test
    public void advancedProtectionAndRateOpen() {
        HomeActivity home = settings(HomeTest.home());
        click(home, R.id.container_advanced);
        Intent open = nextStarted();
        Activity advanced = start(open.getComponent().getClassName(), open);
        SwitchCompat protect = advanced.findViewById(R.id.switch_protect);
        assertFalse(protect.isChecked());
        click(advanced, R.id.container_protect);
        // Turning protection on asks the system to add the app's device admin.
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, nextStarted().getAction());

        ComponentName admin = new ComponentName(app(), AdminReceiver.class);
        DevicePolicyManager policy = app().getSystemService(DevicePolicyManager.class);
        shadowOf(policy).setActiveAdmin(admin);
        // A new advanced screen reads the admin state, so it shows the switch on once the admin is
        // active; clicking again removes the admin and turns the switch off.
        advanced = start(open.getComponent().getClassName(), open);
        protect = advanced.findViewById(R.id.switch_protect);
        assertTrue(protect.isChecked());
        click(advanced, R.id.container_protect);
        assertFalse(policy.isAdminActive(admin));
        assertFalse(protect.isChecked());

        click(home, R.id.container_rate);
        RateDialog rate = (RateDialog) home.getSupportFragmentManager().findFragmentByTag("");
        // The rate dialog's positive button opens the store page for this package.
        click(((AlertDialog) rate.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());
    }
}
