/*
 * Finishes a presenter request by hiding the loading indicator and passing either the data or the
 * error code and message to the view.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RecordResultCallback extends HttpCallback<Object> {
    final TextBookPresenter presenter;

    RecordResultCallback(TextBookPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // When getView() returns null the reply is dropped, and loading is not hidden either.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onDataLoaded(o);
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
