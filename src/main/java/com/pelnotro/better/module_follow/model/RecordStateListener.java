/*
 * Adapts the recorder library's state listener to the app's RecordCallback. Each state goes to the
 * callback first and is then logged under the "words" tag. This class has the same simple name as
 * the library interface it implements, so the interface is written fully qualified.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.utils.Logger;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.cybevia.android.lib_common.callback.RecordCallback;

/**
 * Relays recorder state changes and error messages to the callback.
 */
class RecordStateListener implements com.zlw.main.recorderlib.recorder.listener.RecordStateListener {
    final FollowModel outer;
    final RecordCallback callback;

    RecordStateListener(FollowModel outer, RecordCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onStateChange(RecordHelper.RecordState state) {
        callback.onStateChange(state);
        Logger.debug("words", "words:state:===>" + state);
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
    }
}
