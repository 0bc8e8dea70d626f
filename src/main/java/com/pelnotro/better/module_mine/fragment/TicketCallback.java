/*
 * Forwards the user/getTicket result, or its error code and message, unchanged to the callback
 * passed to UserDataSourceImpl.requestTicket; UserPresenterImpl supplies a ReportDataCallback
 * there.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class TicketCallback extends HttpCallback<DataBean> {
    final UserDataSourceImpl owner;
    final HttpCallback callback;

    TicketCallback(UserDataSourceImpl owner, HttpCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
