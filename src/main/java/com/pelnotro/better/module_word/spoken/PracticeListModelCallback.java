/*
 * Wraps a DataBean HttpCallback and passes each success and error straight to it, unchanged;
 * PracticeListModelImpl subscribes this wrapper to its request.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PracticeListModelCallback extends HttpCallback<DataBean> {

    final PracticeListModelImpl model;

    final HttpCallback<DataBean> callback;

    PracticeListModelCallback(PracticeListModelImpl model, HttpCallback<DataBean> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        // Nothing is filtered here, so a null or empty DataBean reaches the wrapped callback as it
        // came.
        callback.onSuccess(data);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        callback.onError(errCode, errMsg);
    }
}
