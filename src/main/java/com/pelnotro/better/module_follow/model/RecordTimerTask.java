package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.utils.TimerUtils;
import com.pelnotro.better.module_follow.api.OralEvaluationCallback;

/**
 * Ticks once a second while an evaluation records, counting in outer.elapsedSeconds, and stops
 * recording and evaluation once MAX_SECONDS are reached.
 */
class RecordTimerTask implements TimerUtils.TimerListener {
    static final int MAX_SECONDS = 60;

    final DubFollowModel outer;
    final OralEvaluationCallback callback;

    RecordTimerTask(DubFollowModel outer, OralEvaluationCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public Boolean isActive() throws Exception {
        return outer.scoreTimer != null;
    }

    @Override
    public void onTick() {
        outer.elapsedSeconds++;
        if (outer.elapsedSeconds >= MAX_SECONDS) {
            outer.elapsedSeconds = 0;
            outer.oralEvaluator.stopRecordAndEvaluation(callback::onStopEvaluation);
            outer.scoreTimer.dispose();
            outer.scoreTimer = null;
            MusicStatusLiveData.getInstance().setValue(1);
        }
    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onFinish() {

    }
}
