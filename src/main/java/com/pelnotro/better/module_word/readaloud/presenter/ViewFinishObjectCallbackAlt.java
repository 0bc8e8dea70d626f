/*
 * Completes ReadAloudPresenter's saveSentence request. It hides loading, then reports the response
 * through onSubmitted or the failure through onRetry.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ViewFinishObjectCallbackAlt extends HttpCallback<Object> {
    final ReadAloudPresenter presenter;

    ViewFinishObjectCallbackAlt(ReadAloudPresenter presenter) {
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
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // Only the error code reaches the view; msg is not passed on.
            presenter.getView().onRetry(code);
        }
    }
}
