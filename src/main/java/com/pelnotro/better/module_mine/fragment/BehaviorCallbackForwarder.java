/*
 * Relays a behavior-list HTTP result to the callback the caller supplied, passing either the data
 * or the error code and message through unchanged. The owning model reference is kept but not read
 * here.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class BehaviorCallbackForwarder extends HttpCallback<DataBean> {

    final HttpCallback callback;
    final BehaviorModelImpl owner;
    BehaviorCallbackForwarder(BehaviorModelImpl owner,HttpCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int errno,String errMsg) {
        callback.onError(errno,errMsg);
    }
}
