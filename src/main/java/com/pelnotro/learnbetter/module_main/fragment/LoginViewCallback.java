/*
 * Delivers a login reply to RegisterPresenter's view through onLoginSuccess after hiding loading;
 * errors hide loading and go to showMessage with code and text.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class LoginViewCallback extends HttpCallback<Object> {
    final RegisterPresenter presenter;

    LoginViewCallback(RegisterPresenter registerPresenter) {
        presenter = registerPresenter;
    }

    @Override
    public void onSuccess(Object obj) {
        // With no view at reply time the reply is dropped without notice.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onLoginSuccess(obj);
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
