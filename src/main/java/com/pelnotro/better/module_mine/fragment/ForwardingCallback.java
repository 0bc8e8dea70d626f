/*
 * Passes the record request's success data, or its error code and message, straight to the
 * callback given to RecordModelImpl.loadMouthRecord, so the model adds no handling of its own.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ForwardingCallback extends HttpCallback<DataBean> {

    final RecordModelImpl owner;

    final HttpCallback callback;

    ForwardingCallback(RecordModelImpl owner, HttpCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess (DataBean dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onError (int code, String error) {
        callback.onError(code, error);
    }
}
