/*
 * Handles the response to UploadPresenter.submit: it hides loading on an attached view, then
 * passes on the untyped result or the error code with its message.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class SubmitCallback extends HttpCallback<Object> {

    final UploadPresenter presenter;

    SubmitCallback(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // The result object is passed on as received.
            presenter.getView().onSubmitSuccess(o);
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
