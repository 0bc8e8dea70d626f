/*
 * Handles the response to UploadPresenter.upload: an attached view hides loading, then gets the
 * untyped result through onUploadSuccess or the error through showMessage.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class UploadCallback extends HttpCallback<Object> {

    final UploadPresenter presenter;

    UploadCallback(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onUploadSuccess(o);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // Every error code is shown the same way, with its server text.
            presenter.getView().showMessage(code, msg);
        }
    }
}
