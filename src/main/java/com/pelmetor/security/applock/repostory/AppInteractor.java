package com.pelmetor.security.applock.repostory;

import io.reactivex.functions.Consumer;

public interface AppInteractor {

    /**
     * Imports the launcher apps off the main thread, then calls the consumer on the main thread.
     */
    void importAppsTask(Consumer<Object> consumer);
}
