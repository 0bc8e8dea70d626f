/*
 * Relays the model's HTTP outcome to the caller's callback. Success payloads and error
 * code/message pairs pass straight through, while the issuing model is kept alongside the wrapped
 * callback.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RecordModelCallback extends HttpCallback<Object> {

    final RecordModelImpl model;

    final HttpCallback callback;

    RecordModelCallback(RecordModelImpl model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        callback.onSuccess(o);
    }

    @Override
    public void onError(int code, String message) {
        callback.onError(code, message);
    }

}
