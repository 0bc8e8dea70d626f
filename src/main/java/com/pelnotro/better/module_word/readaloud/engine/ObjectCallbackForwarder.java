/*
 * Relays the success and error of an HTTP request whose body is typed as Object to a caller's
 * HttpCallback, without reading the data.
 */
package com.pelnotro.better.module_word.readaloud.engine;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ObjectCallbackForwarder extends HttpCallback<Object> {
    final SentenceEvaluator owner;
    final HttpCallback listener;

    ObjectCallbackForwarder(SentenceEvaluator owner, HttpCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        // The data keeps its runtime type; the listener receives it as a plain Object.
        listener.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        listener.onError(code, msg);
    }
}
