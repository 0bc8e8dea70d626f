/*
 * Handles the response to EvaluationPresenter.finishDub: it hides the loading indicator that
 * finishDub showed, then passes on the untyped result or the error code and message.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class SaveCallback extends HttpCallback<Object> {

    final EvaluationPresenter presenter;

    SaveCallback(EvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // onDubFinished runs only after loading is hidden.
            presenter.getView().onDubFinished(o);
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
