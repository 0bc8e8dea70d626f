/*
 * Wraps another HttpCallback and passes each success result, and each error code with its
 * description, straight through to it unchanged; the SpecialVideoModel reference is only stored.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class CallbackDelegate extends HttpCallback<Object> {

    final HttpCallback delegate;
    final SpecialVideoModel owner;

    CallbackDelegate(SpecialVideoModel that, HttpCallback callback){
        this.owner = that;
        this.delegate = callback;
    }

    @Override
    public void onSuccess(Object t) {
        delegate.onSuccess(t);
    }

    @Override
    public void onError(int errorCode, String errorDesc) {
        delegate.onError(errorCode, errorDesc);
    }

}
