package com.pelnotro.better.module_word.recording;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * {@link HttpCallback Callback wrapper}: forwards the upload outcome to the given callback
 * ({@code callback.onSuccess} with the payload, {@code callback.onError} with code and message).
 */
class WordUploadCallback extends HttpCallback<DataBean> {

    final WordRecordModel model;

    final HttpCallback<DataBean> callback;

    WordUploadCallback(WordRecordModel model,HttpCallback<DataBean> callback){
        this.model = model;
        this.callback = callback;
    }

    /**
     * Pure pass-through: the caller's callback sees the upload result and the error code exactly
     * as HttpManager delivers them.
     */
    @Override
    public void onSuccess(DataBean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);
    }

}
