package com.pelnotro.better.module_word.recording;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.utils.TimerUtils;
import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;

/**
 * {@link TimerUtils.TimerListener Listener} driven while recording:
 *
 * <ol>
 *   <li>{@link #isActive()} — reports whether the model still holds a recorder.</li>
 *   <li>{@link #onTick()} — increments {@code elapsedSeconds} and reports it to the callback;
 *       once {@code targetCount} seconds' worth of ticks have passed it reports
 *       {@code targetCount} and disposes the timer.</li>
 *   <li>{@link #onError(Throwable)} / {@link #onFinish()} — do nothing.</li>
 * </ol>
 */
class RecordTimerTask implements TimerUtils.TimerListener {

    final WordRecordModel model;

    final RecordCallback<File> callback;

    final int targetCount;

    final long intervalMillis;

    RecordTimerTask(WordRecordModel model,RecordCallback<File> callback,int targetCount,long intervalMillis){
        this.model = model;
        this.callback = callback;
        this.targetCount = targetCount;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public Boolean isActive() throws Exception {
        // Turns false as soon as stopRecording sets the model's recorder to null.
        return model.recorder != null;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick() {
        // elapsedSeconds is a float, so the next line selects onTick. It counts
        // ticks, which equal seconds only when intervalMillis is 1000.
        model.elapsedSeconds = (model.elapsedSeconds + 1);
        callback.onTick(model.elapsedSeconds);
        // stop once targetCount seconds have passed at one tick per intervalMillis
        if (model.elapsedSeconds >= targetCount * (1000 / intervalMillis)) {
            // targetCount is an int, so this selects onTimeUp. With targetCount 10 and
            // intervalMillis 100, the limit is 10 * (1000/100) = 100 ticks. Integer division gives
            // 3 per second for intervalMillis 300. Any interval above 1000 gives a limit of 0, so
            // the timer stops on the first tick. An intervalMillis of 0 throws
            // ArithmeticException.
            callback.onTimeUp(targetCount);
            model.timerSubscription.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onFinish() {

    }
}
