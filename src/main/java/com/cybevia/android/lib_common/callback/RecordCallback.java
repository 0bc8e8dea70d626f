package com.cybevia.android.lib_common.callback;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/**
 * The app's recording callback: the recorder models (module_word, module_follow) report the
 * recorded file, timer ticks, the time limit, recorder errors, state changes and the stop through
 * it. Every method is an empty default, so subclasses override only the events they need.
 *
 * @param <T> the recording's result (the recorded file)
 */
public abstract class RecordCallback<T> {

    /** The recording is done and saved. */
    public void onResult(T result) {
    }

    /** One timer tick while recording; the value is the tick counter. */
    public void onTick(float value) {
    }

    /** The time limit (in the recorder's units) is reached; the recording should stop. */
    public void onTimeUp(int limit) {
    }

    /** The recorder reported an error. */
    public void onError(String message) {
    }

    /** The recorder changed its state. */
    public void onStateChange(RecordHelper.RecordState state) {
    }

    /** The recording was stopped. */
    public void onStop() {
    }
}
