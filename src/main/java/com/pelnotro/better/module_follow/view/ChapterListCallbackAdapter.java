/*
 * Wraps the caller's HttpCallback for the chapter-list request. It forwards the success data, or
 * the error code and message, unchanged to that callback.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterListCallbackAdapter extends HttpCallback<DataBean> {

    final ChapterListModelImpl wrapper;
    final HttpCallback callback;

    ChapterListCallbackAdapter(ChapterListModelImpl wrapper, HttpCallback callback) {

        this.wrapper = wrapper;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        callback.onError(errorCode, errorMessage);

    }
}
