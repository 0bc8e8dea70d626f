package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Sends the register status reply to showProgress. Results arriving after the view detaches are
 * dropped.
 */
class RegisterStatusPresenterCallback extends HttpCallback<Object> {
    final
    SplashPresenter presenter;

    RegisterStatusPresenterCallback(SplashPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().showProgress(data);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().showMessage(errorCode, errorMsg);
        }
    }
}
