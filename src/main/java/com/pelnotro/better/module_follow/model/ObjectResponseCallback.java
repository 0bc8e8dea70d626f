/*
 * Relays an Object-typed HTTP result to a wrapped callback: success passes the result straight to
 * callback.onSuccess, and errors pass the same code and reason to callback.onError.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ObjectResponseCallback extends HttpCallback<Object> {
    final FollowModel outer;
    final HttpCallback callback;

    ObjectResponseCallback(FollowModel outer, HttpCallback callback) {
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
