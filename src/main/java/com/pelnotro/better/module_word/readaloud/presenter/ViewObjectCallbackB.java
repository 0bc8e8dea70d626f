/*
 * Handles ReadAloudPresenter's saveReadCount response, started by submitPracticeCount. It hides
 * loading, then passes the data to onDataLoaded, or passes the error code and message to
 * showMessage.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ViewObjectCallbackB extends HttpCallback<Object> {
    final ReadAloudPresenter presenter;

    ViewObjectCallbackB(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onDataLoaded(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Loading is hidden before the message, so the failure does not show behind a spinner.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, msg);
        }
    }
}
