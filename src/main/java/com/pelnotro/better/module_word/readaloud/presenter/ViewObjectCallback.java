/*
 * Handles ReadAloudPresenterAlt's saveReadCount response. It hides loading, then passes the data
 * to onDataLoaded, or passes the error code and message to showMessage.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ViewObjectCallback extends HttpCallback<Object> {
    final ReadAloudPresenterAlt presenter;

    ViewObjectCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // Skipped entirely when the view has detached, including hideLoading.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onDataLoaded(data);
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
