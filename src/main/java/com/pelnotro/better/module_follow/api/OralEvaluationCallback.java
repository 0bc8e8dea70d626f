/*
 * Receives Tencent TAI oral-evaluation events; each method is an empty default, so subclasses
 * override only the events they need.
 */
package com.pelnotro.better.module_follow.api;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;

public abstract class OralEvaluationCallback {

    public void onStartEvaluation(TAIError taiError) {
    }

    public void onEvaluationData(TAIOralEvaluationData result, TAIOralEvaluationRet response, TAIError error) {
    }

    public void onStopEvaluation(TAIError taiError) {
    }
}
