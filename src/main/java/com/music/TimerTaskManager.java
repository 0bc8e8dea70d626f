/*
 * Runs a TimerTaskPoster for this manager every 100 ms, after a first delay of 100 ms, on a
 * single-thread scheduler. startTimer cancels any earlier schedule first, so repeated starts never
 * stack. stopTimer lets a tick already running finish. After release, whether called directly or
 * on ON_DESTROY, the executor is shut down and startTimer does nothing.
 */
package com.music;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TimerTaskManager implements LifecycleObserver {

    private static final long PERIOD_MS = 100;
    private static final long INITIAL_DELAY_MS = 100;
    private ScheduledExecutorService executor =
            Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture future = null;
    Runnable callback = null;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        release();
    }

    public void startTimer() {
        stopTimer();
        if (!executor.isShutdown()) {
            //不断发送runnable到线程队列里去执行
            future = executor.scheduleAtFixedRate(
                    new TimerTaskPoster(this), INITIAL_DELAY_MS, PERIOD_MS, TimeUnit.MILLISECONDS);
        }
    }

    public void stopTimer() {
        if (future != null) {
            future.cancel(false);
        }
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    /**
     * Cannot be restarted once released. It also clears every pending callback and message on
     * com.lzx.basecode.MainLooper.Companion.getInstance().
     */
    public void release() {
        stopTimer();
        executor.shutdown();
        com.lzx.basecode.MainLooper.Companion.getInstance().removeCallbacksAndMessages(null);
    }

    /**
     * Removing before adding keeps repeated binds from registering twice; a null lifecycle is
     * ignored.
     */
    public void bindLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle.addObserver(this);
        }
    }
}
