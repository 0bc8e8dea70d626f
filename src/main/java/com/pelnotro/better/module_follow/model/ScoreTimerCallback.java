/*
 * Counts timer ticks in the FollowModel's shared recordSeconds, reports each count to the
 * RecordCallback, and ends the model's timer once the limit is reached. The timer keeps running
 * only while the model's recordManager is non-null.
 */
package com.pelnotro.better.module_follow.model;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.utils.TimerUtils;
import com.cybevia.android.lib_common.callback.RecordCallback;

class ScoreTimerCallback implements TimerUtils.TimerListener {
    final FollowModel outer;
    final RecordCallback listener;
    final int totalTicks;
    final long intervalMs;

    ScoreTimerCallback(FollowModel outer, RecordCallback listener, int totalTicks, long intervalMs) {
        this.outer = outer;
        this.listener = listener;
        this.totalTicks = totalTicks;
        this.intervalMs = intervalMs;
    }

    @Override
    public Boolean isActive() throws Exception {
        return outer.recordManager != null;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick() {
        // The count is incremented before it is reported, so the first onTick reports 1.
        outer.recordSeconds++;
        listener.onTick(outer.recordSeconds);
        float elapsed = outer.recordSeconds;
        // The limit is totalTicks times the ticks per second. For example, totalTicks 10 and
        // intervalMs 500 give 10 * (1000 / 500) = 20 ticks. Because 1000L / intervalMs is integer
        // division, an interval over 1000 ms yields a limit of 0, so the first tick ends the
        // timer.
        if (elapsed >= totalTicks * (1000L / intervalMs)) {
            //时间到了，停止计时
            listener.onTimeUp(totalTicks);
            // This disposes the model's timerDisposable field, not a handle held here, so that
            // field must hold this timer's subscription.
            outer.timerDisposable.dispose();
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onFinish() {

    }
}
