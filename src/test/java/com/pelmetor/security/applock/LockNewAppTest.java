/*
 * Checks the offer to lock a newly installed app. install stores the lock-new-app setting, adds a
 * launcher app, sends the package-added broadcast straight to PackageAddedReceiver, and opens
 * whatever screen that starts to read its dialog. With the setting on, the dialog's OK button must
 * block the app in both the stored AppElement and LockManager, and its cancel button must leave
 * both alone. With the setting off, no screen starts at all.
 */
package com.pelmetor.security.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.model.Setting;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LockNewAppTest extends ScreenTestBase {

    /**
     * Installs the app, sends the package-added broadcast, and returns the dialog it offers, if any.
     */
    private static Dialog install(boolean lockNewApp, String pkg, String name) {
        Setting setting = SessionManager.getInstance().getSetting();
        setting.setLockNewApp(lockNewApp);
        // Saved before the broadcast, so the stored value is the one in force when the receiver
        // runs.
        setting.save();
        installLauncherApp(pkg, name);
        // Robolectric drops the data scheme of manifest filters, so the broadcast names its receiver.
        app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg))
                .setClass(app(), PackageAddedReceiver.class));
        Intent offer = nextStarted();
        // No started activity means no offer was made; nothingIsOfferedWhenTheSettingIsOff relies
        // on this null.
        if (offer == null) {
            return null;
        }
        // The offer screen learns which app to name through its "pkg" extra.
        assertEquals(pkg, offer.getStringExtra("pkg"));
        start(offer.getComponent().getClassName(), offer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app().getString(R.string.pelmetor_securityfor_lock_new, name),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        return dialog;
    }

    @Test
    public void newAppIsOfferedAndLockedOnOk() {
        Dialog dialog = install(true, "com.example.game", "Game");
        click(dialog.findViewById(R.id.btn_positive));
        assertTrue(AppElement.findApp("com.example.game").isBlock());
        // Locking must reach both the stored element and LockManager, so checking only one of them
        // would miss a half-done lock.
        assertTrue(LockManager.instance().isLocked("com.example.game"));
        assertEquals(app().getString(R.string.pelmetor_notification_mgs_new_app_locked, "Game"),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelChangesNothing() {
        Dialog dialog = install(true, "com.example.chat", "Chat");
        click(dialog.findViewById(R.id.btn_negative));
        assertFalse(AppElement.findApp("com.example.chat").isBlock());
        assertFalse(LockManager.instance().isLocked("com.example.chat"));
    }

    @Test
    public void nothingIsOfferedWhenTheSettingIsOff() {
        assertNull(install(false, "com.example.note", "Note"));
    }
}
