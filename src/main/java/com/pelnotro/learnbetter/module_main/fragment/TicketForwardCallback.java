/*
 * Relays the outcome of TicketRemoteModel.fetchTicket unchanged to the caller's callback. It
 * forwards the DataBean on success or the error code and message on failure; the model reference
 * is only held.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 *
 * 转发处理
 *
 */

class TicketForwardCallback extends HttpCallback<DataBean> {
    final TicketRemoteModel model;
    final HttpCallback callback;

    TicketForwardCallback(TicketRemoteModel ticketRemoteModel, HttpCallback httpCallback) {
        this.model = ticketRemoteModel;
        this.callback = httpCallback;
    }

    public void onSuccess(DataBean result) {
        this.callback.onSuccess(result);
    }

    public void onError(int errCode, String errorMsg) {
        this.callback.onError(errCode, errorMsg);
    }
}
