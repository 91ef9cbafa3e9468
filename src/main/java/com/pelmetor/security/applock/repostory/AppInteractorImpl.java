/*
 * Runs AppRepositoryImpl.importApps on an RxJava io thread when importAppsTask subscribes, and
 * hands the imported list, typed as Object, to the caller's consumer on the Android main thread.
 */
package com.pelmetor.security.applock.repostory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

public class AppInteractorImpl implements AppInteractor {
    private final AppRepositoryImpl mRepository;

    public AppInteractorImpl(AppRepositoryImpl repository) {
        mRepository = repository;
    }

    @Override
    public void importAppsTask(Consumer<Object> consumer) {
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() {
                // The list returned here is what the consumer receives; the callable runs once per
                // importAppsTask call.
                return mRepository.importApps();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
