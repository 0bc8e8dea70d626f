package com.pelnotro.better.module_follow.model;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.pelnotro.better.module_follow.api.OralEvaluationCallback;

/**
 * Passes SDK evaluation data on to the callback. End-of-speech and volume events stop here.
 */
class OralEvaluationListener implements TAIOralEvaluationListener {
    final DubFollowModel outer;
    final OralEvaluationCallback callback;

    OralEvaluationListener(DubFollowModel outer, OralEvaluationCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error) {
        callback.onEvaluationData(data, result, error);
    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onVolumeChanged(int volume) {

    }
}
