/*
 * Delivers the account check result to an AuthPresenter's view. Loading is hidden, then success
 * goes to onAuthSuccess and errors go to showMessage with their code. With no view attached, the
 * result is dropped.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class LoginAuthCallback extends HttpCallback<Object> {
    final AuthPresenter presenter;

    LoginAuthCallback(AuthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onAuthSuccess(data);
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
