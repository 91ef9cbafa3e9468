package com.pelmetor.security.applock;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the packages that are locked.
 */
public class LockManager {
    private static final LockManager INSTANCE = new LockManager();

    private final Set<String> mBlackList = new HashSet<>();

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
}
