package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * The finished dubbing (chapter/finishDub). onSuccess and onError go straight to the wrapped callback.
 */
class FinishDubCallback extends HttpCallback<Object> {
    final DubFollowModel outer;
    final HttpCallback<Object> callback;

    FinishDubCallback(DubFollowModel outer, HttpCallback<Object> callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int errCode, String reason) {
        callback.onError(errCode, reason);
    }
}
