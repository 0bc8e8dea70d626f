package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Delivers the user/checkRegister result (whether the phone is registered) to the presenter's
 * view. If getView() is null the result is dropped. On success loading stays up, as the view goes
 * on to log in or register.
 */
class ViewForwardCallback extends HttpCallback<Object> {

    final RegisterPresenter2 presenter;

    ViewForwardCallback(RegisterPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().onCheckRegister(data);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errCode, errMsg);
        }
    }

}
