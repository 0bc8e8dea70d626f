package com.cybevia.android.lib_common.header;

import com.zlw.main.recorderlib.recorder.RecordHelper;

/**
 * Recording events of a recorder model. All callbacks default to no-ops, so subclasses override
 * only what they need (the recording counterpart of PlayerCallback).
 */
public abstract class RecorderCallback<T> {

    /** The finished recording. */
    public void onResult(T result) {}

    /** Each timer tick: the seconds (or ticks) recorded so far. */
    public void onProgress(float seconds) {}

    /** The time limit was reached; recording stops. */
    public void onTimeUp(int limit) {}

    /** A recorder error. */
    public void onError(String error) {}

    /** A recorder state change. */
    public void onStateChange(RecordHelper.RecordState state) {}

    /** Recording stopped. */
    public void onStop() {}
}
