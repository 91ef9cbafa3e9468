package com.pelmetor.security.applock;

import com.pelmetor.security.applock.ui.setting.TimeExitDialog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the packages that are locked, and those unlocked at their lock screen since.
 */
public class LockManager {
    private static final LockManager INSTANCE = new LockManager();

    private final Set<String> mBlackList = new HashSet<>();
    /**
     * Unlocked packages, each with the time another app came to the front after it (0 while in front).
     */
    private final Map<String, Long> mUnlocked = new HashMap<>();

    public static LockManager instance() {
        return INSTANCE;
    }

    public void addBlackList(String packageName) {
        mBlackList.add(packageName);
    }

    public void removeBlackList(String packageName) {
        mBlackList.remove(packageName);
    }

    public boolean isLocked(String packageName) {
        return mBlackList.contains(packageName);
    }

    public void unlock(String packageName) {
        mUnlocked.put(packageName, 0L);
    }

    public void lockAll() {
        mUnlocked.clear();
    }

    /**
     * Records that the package came to the front at time (ms since boot) and tells whether its lock screen is
     * due: it is locked and not unlocked, or was left for longer than timeExit (a TimeExitDialog
     * value; with TIME_ON_SCREEN_OFF only lockAll ends an unlock).
     */
    public boolean moveToFront(String packageName, long time, int timeExit) {
        for (Map.Entry<String, Long> app : mUnlocked.entrySet()) {
            if (app.getValue() == 0 && !app.getKey().equals(packageName)) {
                app.setValue(time);
            }
        }
        Long left = mUnlocked.remove(packageName);
        if (left != null && (left == 0 || timeExit == TimeExitDialog.TIME_ON_SCREEN_OFF || time - left <= timeExit)) {
            unlock(packageName);
            return false;
        }
        return isLocked(packageName);
    }
}
