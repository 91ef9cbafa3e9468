package com.pelmetor.security.applock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.repostory.AppRepositoryImpl;
import com.pelmetor.security.applock.ui.view.LockNewAppDialog;

/**
 * When "lock new app" is on, imports a newly installed app and offers to lock it.
 */
public class PackageAddedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SessionManager.getInstance().getSetting().isLockNewApp()) {
            return;
        }
        String pkg = intent.getData().getSchemeSpecificPart();
        new AppRepositoryImpl(context).importApps();
        // Only an app with a launcher entry is imported, and only such an app can be locked.
        if (AppElement.findApp(pkg) != null) {
            context.startActivity(new Intent(context, LockNewAppDialog.class)
                    .putExtra("pkg", pkg)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
