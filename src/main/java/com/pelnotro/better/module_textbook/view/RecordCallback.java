/*
 * Forwards the chapter record request's success result, or its error code and message, unchanged
 * to the callback passed to LastStudyRecordModel.loadHomework.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RecordCallback extends HttpCallback<Object> {
    final HttpCallback callback;
    final LastStudyRecordModel model;

    RecordCallback(LastStudyRecordModel model, HttpCallback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // The wrapped callback must not be null, since both outcomes call it directly.
        callback.onSuccess(o);
    }

    @Override
    public void onError(int errorCode, String msg) {
        callback.onError(errorCode, msg);
    }

}
