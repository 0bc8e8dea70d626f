/*
 * Forwards a DataBean HTTP result unchanged to a wrapped callback: success goes to
 * callback.onSuccess, and failure goes to callback.onError with the same code and reason.
 */
package com.pelnotro.better.module_follow.model;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class DataBeanResponseCallback extends HttpCallback<DataBean> {
    final FollowModel outer;
    /**
     * Raw HttpCallback, so it accepts a result of any type; both methods call it, so it must not
     * be null.
     */
    final HttpCallback callback;

    DataBeanResponseCallback(FollowModel outer, HttpCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int errCode, String reason) {
        callback.onError(errCode, reason);
    }
}
