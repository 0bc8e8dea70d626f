/*
 * Relays a DataBean request's outcome unchanged to the callback it wraps: success data goes to
 * onSuccess, and the error code and message go to onError. WikiModelImpl places it between the
 * HTTP layer and the presenter's callback.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class WikiModelCallback extends HttpCallback<DataBean> {
    final WikiModelImpl model;
    final HttpCallback callback;

    WikiModelCallback(WikiModelImpl model, HttpCallback callback) {
        super();
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
