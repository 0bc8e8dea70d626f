/*
 * Presenter-side callback for the ticket request. When a view is still attached, it hides the
 * loading state and then shows either the ticket via showTicket or the error via showMessage. With
 * no view attached, the result is dropped.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ReportDataCallback extends HttpCallback<DataBean> {
    final UserPresenterImpl presenter;

    ReportDataCallback(UserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showTicket(result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, msg);
        }
    }
}
