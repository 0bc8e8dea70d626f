/*
 * Relays the reply to AudioPlayerPresenter's last-study-chapter record request to the caller's
 * HttpCallback, passing the success object, or the error code and message, through untouched.
 */
package com.pelnotro.better.module_literacy.impl;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RecordStudyCallback extends HttpCallback<Object> {

    final AudioPlayerPresenter presenter;

    final HttpCallback callback;

    RecordStudyCallback(AudioPlayerPresenter presenter, HttpCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }


    @Override
    public void onSuccess(Object o) {
        callback.onSuccess(o);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
