/*
 * Delivers the pad-home result to a LoginPresenter's view. Loading is hidden, then the DataBean
 * goes to onPadHomeLoaded, or the error code and text go to showMessage. When the view is gone,
 * the result is dropped without hiding loading.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PadHomeViewCallback extends HttpCallback<DataBean> {
    final LoginPresenter presenter;

    PadHomeViewCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onPadHomeLoaded(data);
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
