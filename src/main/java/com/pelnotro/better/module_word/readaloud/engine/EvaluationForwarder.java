/*
 * Adapts the Tencent oral evaluation listener to an EvaluationCallbackAdapter. Each evaluation
 * data event is passed to onResult with its data, result and error. End-of-speech and volume
 * events go nowhere.
 */
package com.pelnotro.better.module_word.readaloud.engine;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationListener;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationCallbackAdapter;

class EvaluationForwarder implements TAIOralEvaluationListener {
    final SentenceEvaluator owner;
    final EvaluationCallbackAdapter listener;

    EvaluationForwarder(SentenceEvaluator owner, EvaluationCallbackAdapter listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationData tAIOralEvaluationData, TAIOralEvaluationRet tAIOralEvaluationRet, TAIError tAIError) {
        listener.onResult(tAIOralEvaluationData, tAIOralEvaluationRet, tAIError);

    }

    /**
     * Left empty, so end of speech is not reported to the adapter; it hears of progress only
     * through onResult.
     */
    @Override
    public void onEndOfSpeech() {

    }

    /**
     * Volume changes from the evaluator are discarded here.
     */
    @Override
    public void onVolumeChanged(int volume) {

    }
}
