/*
 * Adapts an HttpCallback of any type to HttpCallback<Object>: each success payload, and each error
 * code and message, is forwarded unchanged to the wrapped callback.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class WordCallbackAdapter extends HttpCallback<Object> {
    final StudyRecordModel owner;
    final HttpCallback callback;

    WordCallbackAdapter(StudyRecordModel owner, HttpCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        callback.onError(errorCode, errorMsg);
    }
}
