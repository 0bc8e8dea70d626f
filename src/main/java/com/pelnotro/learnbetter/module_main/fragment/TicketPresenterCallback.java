/*
 * Hands the outcome of a ticket fetch to the view of TicketPresenter. It hides the loading
 * indicator that requestTicket showed, then passes the DataBean to onTicketLoaded or the error
 * code and message to showMessage.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 *
 * 票据展示者回调
 *
 */

class TicketPresenterCallback extends HttpCallback<DataBean> {
    final TicketPresenter presenter;

    TicketPresenterCallback(TicketPresenter ticketPresenter) {
        this.presenter = ticketPresenter;
    }

    public void onSuccess(DataBean result) {
        // If the view has detached, the result is dropped and hideLoading is not called.
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onTicketLoaded(result);
        }
    }

    public void onError(int errCode, String errorMsg) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showMessage(errCode,errorMsg);
        }
    }
}
