/*
 * Relays the outcome of a question-list request unchanged to the caller's callback. onSuccess
 * forwards the list and onError forwards the code and message.
 * QuestionRepository.fetchQuestionList subscribes a new one of these on each call.
 */
package com.pelnotro.better.module_literacy.model;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class ListCallbackWrapper extends HttpCallback<List<DataListBean>> {

    final QuestionRepository repository;

    final HttpCallback callback;

    ListCallbackWrapper(QuestionRepository repository, HttpCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
