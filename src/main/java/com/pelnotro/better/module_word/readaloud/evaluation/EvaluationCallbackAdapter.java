/*
 * Abstract base with empty bodies for the result, error and evaluation-error callbacks, so callers
 * override only the ones they need.
 */
package com.pelnotro.better.module_word.readaloud.evaluation;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;

public abstract class EvaluationCallbackAdapter {
    public void onResult(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError error) {

    }

    public void onError(TAIError error) {

    }

    public void onEvaluationError(TAIError error) {

    }
}
