/*
 * Reports the result of AnswerPresenterImpl's progress request to its view. On both success and
 * error it hides the loading indicator first.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class AnswerCallback extends HttpCallback<Object> {

    final AnswerPresenterImpl presenter;

    AnswerCallback(AnswerPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The view may already be detached when the response arrives; in that case the result is
        // dropped and loading is not hidden.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showResult(result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, msg);
        }
    }
}
