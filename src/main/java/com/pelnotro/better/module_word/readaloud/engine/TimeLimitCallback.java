/*
 * Caps an evaluation session by counting timer ticks in SentenceEvaluator's shared evaluationTicks
 * field. When the limit is reached it stops recording and evaluation and sends any stop error to
 * the listener. It then disposes of the owner's timer and posts 1 to the music status LiveData.
 */
package com.pelnotro.better.module_word.readaloud.engine;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.cybevia.android.lib_common.utils.TimerUtils;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationCallbackAdapter;

class TimeLimitCallback implements TimerUtils.TimerListener {
    final SentenceEvaluator owner;
    final EvaluationCallbackAdapter listener;

    TimeLimitCallback(SentenceEvaluator owner, EvaluationCallbackAdapter listener) {
        this.owner = owner;
        this.listener = listener;
    }

    // Counts ticks and stops recording and evaluation once the limit is reached.
    @SuppressLint("SetTextI18n")
    @Override
    public void onTick() {
        owner.evaluationTicks++;
        // Worked case: the counter moves from 849 to 850 on this tick and the stop fires. It is
        // reset to 0 first, so a later session counts from zero again.
        if (owner.evaluationTicks >= 850) {
            owner.evaluationTicks = 0;
            // Stop errors are routed to the listener's onEvaluationError through a method
            // reference.
            owner.oralEvaluation.stopRecordAndEvaluation(listener::onEvaluationError);
            owner.timer.dispose();
            MusicStatusLiveData.getInstance().setValue(1);
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public Boolean isActive() throws Exception {
        // Always reports itself as active to the timer.
        return true;
    }
}
