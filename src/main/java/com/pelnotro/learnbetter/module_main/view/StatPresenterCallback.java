package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Sends the stat upload reply to showError on success. Results arriving after the view detaches
 * are dropped.
 */
class StatPresenterCallback extends HttpCallback<Object> {
    final
    SplashPresenter presenter;

    StatPresenterCallback(SplashPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().showError(data);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (presenter.getView() != null) {
            presenter.getView().showMessage(errorCode, errorMsg);
        }
    }
}
