package com.pelmetor.security.applock;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.pelmetor.security.applock.ui.splash.SplashActivity;

/**
 * Keeps the app's ongoing notification shown while Setting.isNotification(), and shows or hides it
 * on the broadcasts that the settings screen sends.
 */
public class LockService extends Service {
    private static final int NOTIFICATION_ID = 1;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNotification("action_show_notification".equals(intent.getAction()));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("action_show_notification");
        filter.addAction("action_hide_notification");
        registerReceiver(mReceiver, filter);
        showNotification(SessionManager.getInstance().getSetting().isNotification());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mReceiver);
        showNotification(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void showNotification(boolean show) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (!show) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), 0);
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, "lock")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.pelmetor_notification_protecting))
                .setContentIntent(open)
                .setOngoing(true)
                .build());
    }
}
