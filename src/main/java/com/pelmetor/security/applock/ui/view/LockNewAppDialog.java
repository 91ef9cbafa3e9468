/*
 * A dialog-only activity that asks whether to lock the package named by the "pkg" intent extra. It
 * shows a non-cancelable alert built from the stored app's name. Either button finishes the
 * activity, and the positive button locks the package first.
 */
package com.pelmetor.security.applock.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import com.pelmetor.security.applock.LockManager;
import com.pelmetor.security.applock.R;
import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.ui.dialog.AlertDialog;

public class LockNewAppDialog extends Activity {
    /**
     * Read from the intent in onCreate and reused by the positive button's click handler.
     */
    String pkg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pkg = getIntent().getStringExtra("pkg");
        AppElement app = AppElement.findApp(pkg);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this,
                R.style.Theme_AppCompat_Light_Dialog_Alert));
        // Not cancelable, so only the two buttons close the dialog, and each of them ends the
        // activity.
        dialogBuilder.setTitle("CM AppLock")
                .setMessage(getString(R.string.pelmetor_securityfor_lock_new, app.getName()))
                .setCancelable(false)
                .setNegativeButtonText(R.string.pelmetor_securitycancel, new AlertDialog.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).setPositiveButtonText(R.string.pelmetor_permission_ok, new AlertDialog.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyLockPackage(pkg);
                finish();
            }
        }).create().show();
    }

    /**
     * Adds the package to the lock manager's blacklist first, whether or not a stored record
     * exists. Only a found record is marked blocked, saved and announced with a toast.
     */
    private void applyLockPackage(String pkg) {
        LockManager.instance().addBlackList(pkg);
        AppElement app = AppElement.findApp(pkg);
        if(app!=null){
            app.setBlock(true);
            app.save();
            Toast.makeText(this,getString(R.string.pelmetor_notification_mgs_new_app_locked,app.getName()),Toast.LENGTH_SHORT).show();
        }
    }
}
