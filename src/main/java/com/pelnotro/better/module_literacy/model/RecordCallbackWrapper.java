/*
 * Passes the outcome of QuestionRepository.fetchQuestionRecord straight to the caller's callback
 * without transformation. On success that is a DataBean, and on failure it is the error code and
 * message.
 */
package com.pelnotro.better.module_literacy.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RecordCallbackWrapper extends HttpCallback<DataBean> {

    final QuestionRepository repository;

    final HttpCallback callback;

    RecordCallbackWrapper(QuestionRepository repository, HttpCallback callback) {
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
