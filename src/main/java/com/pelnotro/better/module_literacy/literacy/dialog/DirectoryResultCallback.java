/*
 * Routes the progress response to the presenter's view. Both outcomes hide the loading indicator
 * first; success then passes the data to onWritingCompleted, and failure shows the code and
 * message. If no view is attached, the response is dropped.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class DirectoryResultCallback extends HttpCallback<Object> {
    final DirectoryPresenter presenter;

    DirectoryResultCallback(DirectoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(final Object data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onWritingCompleted(data);
        }
    }

    @Override
    public void onError(final int code, final String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, msg);
        }
    }
}
