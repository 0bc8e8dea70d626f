/*
 * Delivers the activation reply to ActivateAuthPresenterImpl's view, hiding loading first in both
 * the success and the error case.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ActivateAuthViewCallback extends HttpCallback<Object> {
    final ActivateAuthPresenterImpl presenter;

    ActivateAuthViewCallback(ActivateAuthPresenterImpl activateAuthPresenterImpl) {
        presenter = activateAuthPresenterImpl;
    }

    @Override
    public void onSuccess(Object obj) {
        // The view is looked up at reply time, so if it was detached while the request ran, the
        // reply is dropped and loading is not hidden.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onActivateSuccess(obj);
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
