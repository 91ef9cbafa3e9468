/*
 * Runs while started: onCreate loads the stored block flags into LockManager's shared in-memory
 * list, then polls usage events on a Handler every second. Each tick queries UsageStatsManager for
 * the window since the previous tick and hands every move to the foreground to
 * LockManager.moveToFront, which owns all lock and unlock state. A screen-off broadcast may reset
 * that state with lockAll. onDestroy undoes onCreate in reverse order: it stops the polling,
 * unregisters the receiver and cancels the notification.
 */
package com.pelmetor.security.applock;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.pelmetor.security.applock.model.AppElement;
import com.pelmetor.security.applock.model.Setting;
import com.pelmetor.security.applock.ui.lock.pattern.LockPatternActivity;
import com.pelmetor.security.applock.ui.lock.pin.LockPinActivity;
import com.pelmetor.security.applock.ui.setting.TimeExitDialog;
import com.pelmetor.security.applock.ui.splash.SplashActivity;

/**
 * Keeps the app's ongoing notification shown while Setting.isNotification(), and shows or hides it
 * on the broadcasts that the settings screen sends. About once a second it reads which app came to
 * the front, and starts the lock screen for a locked one (this app's own lock stays with the splash).
 */
public class LockService extends Service {
    /**
     * One id for both notify and cancel, so showing again replaces the single notification instead
     * of adding a second one.
     */
    private static final int NOTIFICATION_ID = 1;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action other than screen-off is one of the two notification actions; comparing
            // it with the show action makes the hide action yield false, which cancels the
            // notification.
            if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                showNotification("action_show_notification".equals(intent.getAction()));
            } else if (SessionManager.getInstance().getSetting().getTimeExit() == TimeExitDialog.TIME_ON_SCREEN_OFF) {
                // Screen-off ends every unlock only when the exit time is TIME_ON_SCREEN_OFF; for
                // the timed values LockManager judges expiry from elapsed time instead.
                LockManager.instance().lockAll();
            }
        }
    };

    /**
     * Created at field initialisation, so it is bound to the looper of the thread constructing the
     * service, which for a Service is the main thread; checkForeground and its startActivity run
     * there.
     */
    private final Handler mHandler = new Handler();
    /**
     * Start of the next usage query window in wall-clock ms; moving it to each query's end keeps
     * any event from being handled twice.
     */
    private long mLastCheck;
    private final Runnable mWatch = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            // Reposts itself one second after each check finishes, so checks never overlap; only
            // removeCallbacks in onDestroy ends the loop.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter("action_show_notification");
        filter.addAction("action_hide_notification");
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mReceiver, filter);
        showNotification(SessionManager.getInstance().getSetting().isNotification());
        // The LockManager list lives only in memory and starts empty in each process, so it is
        // rebuilt here from the stored block flags.
        for (AppElement app : AppElement.listAll(AppElement.class)) {
            if (app.isBlock()) {
                LockManager.instance().addBlackList(app.getPackageName());
            }
        }
        // Starting the window at creation skips foreground moves that happened before the service
        // ran.
        mLastCheck = System.currentTimeMillis();
        mHandler.postDelayed(mWatch, 1000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after killing it; onCreate then reloads the
        // block list.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mWatch);
        unregisterReceiver(mReceiver);
        showNotification(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients only start and stop the service; none binds to it.
        return null;
    }

    /**
     * Hands each move to the front since the last check to LockManager, and shows the lock screen
     * of the stored lock type when the last one's is due.
     */
    private void checkForeground() {
        long now = System.currentTimeMillis();
        UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryEvents(mLastCheck, now);
        mLastCheck = now;
        Setting setting = SessionManager.getInstance().getSetting();
        UsageEvents.Event event = new UsageEvents.Event();
        String front = null;
        // due holds only the last foreground move's result: with A and then B coming to the front
        // within one tick, only B's lock screen can open, though A's move still updates
        // LockManager's times.
        boolean due = false;
        while (events.getNextEvent(event)) {
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                front = event.getPackageName();
                // Every move in one batch is stamped with this check's elapsedRealtime, the same
                // clock LockManager uses for the leave times it stores.
                due = LockManager.instance().moveToFront(front, SystemClock.elapsedRealtime(), setting.getTimeExit());
            }
        }
        // due being true means front was set in the loop, so front is not null here; this app's
        // own package is skipped even when locked.
        if (due && !front.equals(getPackageName())) {
            Intent intent = new Intent(this, setting.getLockType() == 0 ? LockPatternActivity.class : LockPinActivity.class);
            // NEW_TASK is needed to start an activity from a service; MULTIPLE_TASK opens the lock
            // screen in a new task each time.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // The package's stored element, or null when it was never imported, goes to the lock
            // screen as a Parcelable.
            intent.putExtra("arg_app_element", AppElement.findApp(front));
            startActivity(intent);
        }
    }

    private void showNotification(boolean show) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (!show) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Tapping the notification opens SplashActivity.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), 0);
        // Built on channel "lock" and marked ongoing, so the user cannot swipe it away; only
        // cancel removes it.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, "lock")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.pelmetor_notification_protecting))
                .setContentIntent(open)
                .setOngoing(true)
                .build());
    }
}
