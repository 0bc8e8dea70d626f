/*
 * Passes the message-center reply to the callback the caller supplied, either the list or the
 * error code and message, unchanged. The model reference it keeps is not read here.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class MessageListCallbackForwarder extends HttpCallback<List<DataListBean>> {

    /**
     * Held as a raw type, so the list is handed on without a generic check.
     */
    final HttpCallback callback;
    final MessageListModelImpl owner;
    MessageListCallbackForwarder(MessageListModelImpl owner, HttpCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int errno,String errMsg) {
        callback.onError(errno,errMsg);
    }
}
