/*
 * Adapts the raw HttpCallback handed to OralModelImpl into a typed HttpCallback<DataBean>
 * subscriber. It relays the success data, and the error code and message, unchanged to the wrapped
 * callback.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class CallbackForwarder extends HttpCallback<DataBean> {
    final OralModelImpl model;
    final HttpCallback callback;

    CallbackForwarder(OralModelImpl oralModelImpl, HttpCallback wrapped) {
        model = oralModelImpl;
        callback = wrapped;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code,msg);
    }
}
