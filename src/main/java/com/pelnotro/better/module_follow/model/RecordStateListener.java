package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.utils.Logger;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.a_2;

/**
 * Relays recorder state changes and error messages to callback.a.
 */
class RecordStateListener implements com.zlw.main.recorderlib.recorder.listener.RecordStateListener {
    final FollowModel outer;
    final a_2 callback;

    RecordStateListener(FollowModel outer, a_2 callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onStateChange(RecordHelper.RecordState state) {
        // Each state is forwarded first and then logged.
        callback.a(state);
        Logger.debug("words", "words:state:===>" + state);
    }

    @Override
    public void onError(String error) {
        callback.a(error);
    }
}
