/*
 * A Runnable that posts the manager's callback to MainLooper's instance, and does nothing while
 * callback is null.
 */
package com.music;

class TimerTaskPoster implements Runnable {
    final TimerTaskManager manager;

    TimerTaskPoster(TimerTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (manager.callback != null) {
            com.lzx.basecode.MainLooper.Companion.getInstance().post(manager.callback);
        }
    }
}
