/*
 * Completes ReadAloudPresenterAlt's saveSentence request. It hides loading, then passes the
 * response to onSubmitted, or passes the error code and message to showMessage.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ViewFinishObjectCallback extends HttpCallback<Object> {
    final ReadAloudPresenterAlt presenter;

    ViewFinishObjectCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onSubmitted(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Unlike the ReadAloudPresenter variant, this one passes the message text to the view.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, msg);
        }
    }
}
