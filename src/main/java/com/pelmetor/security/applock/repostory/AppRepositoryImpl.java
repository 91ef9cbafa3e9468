package com.pelmetor.security.applock.repostory;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.pelmetor.security.applock.model.AppElement;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the device's launcher apps as AppElements.
 */
public class AppRepositoryImpl {
    private final Context mContext;

    public AppRepositoryImpl(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Adds the launcher apps not stored yet and refreshes the names and icons of the others,
     * keeping their lock state.
     */
    public List<AppElement> importApps() {
        PackageManager pm = mContext.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppElement> apps = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            AppElement app = AppElement.findApp(pkg);
            if (app == null) {
                app = new AppElement(pkg);
            }
            app.setName(info.loadLabel(pm).toString());
            app.setIconUri("android.resource://" + pkg + "/" + info.getIconResource());
            app.save();
            apps.add(app);
        }
        return apps;
    }
}
