/*
 * Checks the intruder selfie screens against rows and image files placed by storeSelfie. The first
 * test opens the selfie tab, the detail of one selfie, its share chooser and its delete button,
 * then feeds the detail's result back to home. The second drives the selfie settings screen and
 * opens it again to see what was stored.
 */
package com.pelmetor.security.applock;

import static com.pelmetor.security.applock.SettingTest.clickInDialog;
import static com.pelmetor.security.applock.SettingTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.model.Selfie;
import com.pelmetor.security.applock.ui.home.HomeActivity;
import com.pelmetor.security.applock.ui.selfie_setting.ChooseLimitDialog;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SelfieTest extends ScreenTestBase {

    private static Selfie storeSelfie(String pkg, String name, long time) throws IOException {
        // The app element is saved first so that getId has a value for the Selfie row.
        AppElement app = new AppElement(pkg);
        app.setName(name);
        app.save();
        File image = new File(app().getFilesDir(), pkg + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Three bytes are enough, because only the file's existence and path are checked,
            // never its content.
            out.write(new byte[]{1, 2, 3});
        }
        Selfie selfie = new Selfie(app.getId(), image.getPath(), time);
        selfie.save();
        return selfie;
    }

    @Test
    public void listDetailShareAndDelete() throws IOException {
        // Times are epoch milliseconds, so the Mail selfie is the later one.
        storeSelfie("com.example.camera", "Camera", 1_600_000_000_000L);
        Selfie second = storeSelfie("com.example.mail", "Mail", 1_700_000_000_000L);
        HomeActivity home = HomeTest.home();
        click(home, R.id.tv_item_selfie);
        RecyclerView selfies = list(home, R.id.rv_selfies);
        assertEquals(2, selfies.getAdapter().getItemCount());

        // Position 0 opens Mail's selfie, the later of the two, so the list shows the newest
        // first.
        click(selfies.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        // A copy of the intent is started, leaving open itself to be handed back as the request in
        // receiveResult below.
        Activity detail = start(open.getComponent().getClassName(), new Intent(open));
        assertEquals(home.getString(R.string.pelmetor_securityintru_f_app, "Mail"), text(detail, R.id.tv_message));
        // The time line shows the selfie's stored time in the local yyyy/MM/dd HH:mm:ss form.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(second.getTime())),
                text(detail, R.id.tv_time));

        click(detail, R.id.float_share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared as a content URI from the app's file provider over the files
        // directory, not as a file path.
        assertEquals("content://com.pelmetor.security.applock.fileprovider/files/com.example.mail.png", stream.toString());

        click(detail, R.id.img_btn_right1);
        assertTrue(detail.isFinishing());
        // Deleting removes both the image file and the row, and the row count goes from two to
        // one.
        assertFalse(new File(second.getImageUrl()).exists());
        assertEquals(1, Selfie.count(Selfie.class));
        // The detail's result is handed to home directly, after which home's adapter holds a
        // single item.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        assertEquals(1, selfies.getAdapter().getItemCount());
    }

    @Test
    public void selfieSettingsAreStored() {
        HomeActivity home = HomeTest.home();
        click(home, R.id.tv_item_selfie);
        click(home, R.id.btn_selfie_setting);
        Intent open = nextStarted();
        Activity settings = start(open.getComponent().getClassName(), open);
        click(settings, R.id.container_enable);
        click(settings, R.id.container_sound);
        assertTrue(((CheckBox) settings.findViewById(R.id.cb_sound_status)).isChecked());
        click(settings, R.id.container_count_limit);
        clickInDialog(settings, ChooseLimitDialog.class, R.id.tv_item_4);
        // Choosing the fourth item shows the limit-four label.
        assertEquals(settings.getString(R.string.pelmetor_securityintrude_four), text(settings, R.id.tv_limit_content));
        click(settings, R.id.container_count_limit);
        // Reopening the limit dialog marks the stored choice as selected.
        assertTrue(settings.getFragmentManager().findFragmentByTag("ChooseLimitDialog").getView()
                .findViewById(R.id.tv_item_4).isSelected());

        click(settings, R.id.container_enable);
        // Turning the feature off dims the sound row to 0.4 alpha and disables the limit row.
        assertEquals(0.4f, settings.findViewById(R.id.container_sound).getAlpha(), 0);
        assertFalse(settings.findViewById(R.id.container_count_limit).isEnabled());

        // A new settings screen built from the same intent reads back what was saved: the limit of
        // four, and the enable box off after its two clicks.
        settings = start(open.getComponent().getClassName(), open);
        assertEquals(settings.getString(R.string.pelmetor_securityintrude_four), text(settings, R.id.tv_limit_content));
        assertFalse(((CheckBox) settings.findViewById(R.id.cb_enable)).isChecked());
        // The left header button closes the screen.
        click(settings, R.id.img_btn_left);
        assertTrue(settings.isFinishing());
    }
}
