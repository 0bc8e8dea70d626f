/*
 * Reports the outcome of RegisterPresenter's check-account request to its view. On success it
 * hides the loading indicator and passes the result on; on error it hides the indicator and passes
 * the error code and message. When no view is attached, the response is dropped.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PresenterCallback extends HttpCallback<Object> {
    final RegisterPresenter presenter;

    PresenterCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onCheckAccountSuccess(result);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errorCode, msg);
        }
    }
}
