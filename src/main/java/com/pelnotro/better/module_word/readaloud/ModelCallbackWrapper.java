package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * {@link HttpCallback Callback wrapper}: forwards the chapter data or the error to the
 * given callback.
 */
class ModelCallbackWrapper extends HttpCallback<DataBean> {

    final ReadAloudModelImpl model;

    final HttpCallback<DataBean> callback;

    ModelCallbackWrapper(ReadAloudModelImpl model,HttpCallback<DataBean> callback){
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean result) {
        // Pass-through: the result and the error reach the caller's callback unchanged.
        callback.onSuccess(result);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);
    }
}
