/*
 * Delivers the first-index result to a LoginPresenter's view. Loading is hidden first, then the
 * data goes to onFirstToIndexLoaded, or the error code and text go to showMessage. If no view is
 * attached, nothing happens.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class FirstIndexViewCallback extends HttpCallback<Object> {
    final LoginPresenter presenter;

    FirstIndexViewCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onFirstToIndexLoaded(data);
        }
    }

    @Override
    public void onError(int code, String error) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, error);
        }
    }
}
