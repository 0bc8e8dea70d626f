/*
 * Relays the outcome of QuestionRecordRepository.fetchRecord unchanged to the callback given to
 * the constructor. Success passes the DataBean on, and failure passes the error code and message
 * on.
 */
package com.pelnotro.better.module_literacy.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class AnswerCallbackWrapper extends HttpCallback<DataBean> {

    final QuestionRecordRepository repository;

    final HttpCallback callback;

    AnswerCallbackWrapper(QuestionRecordRepository repository, HttpCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
