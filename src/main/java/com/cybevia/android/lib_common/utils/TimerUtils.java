package com.cybevia.android.lib_common.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TimerUtils {
    public interface TimerListener {
        /** Ticks go on while this holds. */
        Boolean isActive() throws Exception;

        void onTick();

        void onError(Throwable e);

        void onFinish();
    }

    /**
     * Calls listener.onTick on the main thread every period milliseconds while isActive holds,
     * then onFinish.
     */
    public static Disposable interval(long period, TimerListener listener) {
        return Observable.interval(period, TimeUnit.MILLISECONDS)
                .takeWhile(t -> listener.isActive())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(t -> listener.onTick(), listener::onError, listener::onFinish);
    }
}
