/*
 * Counts elapsed answering time for the oral calculation details activity. Each tick adds one to
 * its totalTime, the counter reports itself active only while the activity's completed flag is
 * false, and finishing disposes the activity's interval subscription.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.utils.TimerUtils;

/**
 * 用时计时回调
 */
class DetailsCounterCallback implements TimerUtils.TimerListener {

    final OralCalculationDetailsActivity activity;

    DetailsCounterCallback(OralCalculationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean isActive() throws Exception {
        return !activity.completed;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick() {
        activity.totalTime++;
    }

    @Override
    public void onFinish() {
        activity.intervalDisposable.dispose();
    }

    @Override
    public void onError(Throwable throwable) {
    }

}
