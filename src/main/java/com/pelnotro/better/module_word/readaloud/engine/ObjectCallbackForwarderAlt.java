/*
 * Passes the outcome of an Object-typed HTTP request straight through to the caller's
 * HttpCallback, on both the success and the error path.
 */
package com.pelnotro.better.module_word.readaloud.engine;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ObjectCallbackForwarderAlt extends HttpCallback<Object> {
    final SentenceEvaluator owner;
    final HttpCallback listener;

    ObjectCallbackForwarderAlt(SentenceEvaluator owner, HttpCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data) {
        listener.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        // Code and message are handed on exactly as received.
        listener.onError(code, msg);
    }
}
