/*
 * Passes each success payload, and each error code with its message, unchanged to the callback
 * that DirectoryModel.fetchWordProgress was given.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class DirectoryModelCallback extends HttpCallback<Object> {
    final DirectoryModel model;
    /**
     * Raw HttpCallback, so the data is handed on as a plain Object.
     */
    final HttpCallback callback;

    DirectoryModelCallback(DirectoryModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final Object data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(final int code, final String msg) {
        callback.onError(code, msg);
    }
}
