package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Delivers login results to the presenter's view. If getView() is null the result is dropped, and
 * hideLoading is not called here.
 */
class ViewForwardCallback extends HttpCallback<Object> {

    final RegisterPresenter2 presenter;

    ViewForwardCallback(RegisterPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        if (presenter.getView() != null) {
            presenter.getView().onSmsCodeLogin(data);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (presenter.getView() != null) {
            presenter.getView().showMessage(errCode, errMsg);
        }
    }

}
