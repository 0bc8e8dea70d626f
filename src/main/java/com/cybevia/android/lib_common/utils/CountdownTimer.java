package com.cybevia.android.lib_common.utils;

import android.os.CountDownTimer;

/**
 * 倒计时：设置总时长、间隔与监听后 start
 */
public class CountdownTimer {
    public interface TimerListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private long totalTime;
    private long interval = 1000;
    private TimerListener listener;
    private CountDownTimer timer;
    /** Time left at the last tick, from which resume goes on. */
    private long remaining;

    public CountdownTimer setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        return this;
    }

    public CountdownTimer setMillisInFuture(long millis) {
        return setTotalTime(millis);
    }

    public CountdownTimer setDuration(long millis) {
        return setTotalTime(millis);
    }

    public CountdownTimer setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public CountdownTimer setCountDownInterval(long interval) {
        return setInterval(interval);
    }

    public CountdownTimer setCountdownInterval(long interval) {
        return setInterval(interval);
    }

    public CountdownTimer setListener(TimerListener listener) {
        this.listener = listener;
        return this;
    }

    public CountdownTimer setTimerListener(TimerListener listener) {
        return setListener(listener);
    }

    public CountdownTimer setCountdownListener(TimerListener listener) {
        return setListener(listener);
    }

    public void start() {
        run(totalTime);
    }

    public void pause() {
        cancel();
    }

    public void resume() {
        if (timer == null && remaining > 0) {
            run(remaining);
        }
    }

    private void run(long millis) {
        cancel();
        remaining = millis;
        timer = new CountDownTimer(millis, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                remaining = 0;
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
