/*
 * Reports the outcome of QuestionPresenterImpl.submitStudyRecord. It hides loading, then shows the
 * result object or the error code and message, but only while a view is attached.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class SubmitCallback extends HttpCallback<Object> {

    final QuestionPresenterImpl presenter;

    SubmitCallback(QuestionPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // A reply that arrives after the view has detached is dropped without touching the screen.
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
