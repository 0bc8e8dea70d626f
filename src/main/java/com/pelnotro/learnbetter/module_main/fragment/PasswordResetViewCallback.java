/*
 * Delivers the set-password reply to PasswordResetPresenterImpl's view, hiding loading first in
 * both the success and the error case.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PasswordResetViewCallback extends HttpCallback<Object> {
    final PasswordResetPresenterImpl presenter;

    PasswordResetViewCallback(PasswordResetPresenterImpl passwordResetPresenterImpl) {
        presenter = passwordResetPresenterImpl;
    }

    @Override
    public void onSuccess(Object obj) {
        // The view is looked up when the reply arrives, so a view detached meanwhile receives
        // nothing and its loading stays shown.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onSetPasswordSuccess(obj);
        }
    }

    @Override
    public void onError(int code, String error) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // The server's error code and text go to the view unchanged.
            presenter.getView().showMessage(code, error);
        }
    }
}
