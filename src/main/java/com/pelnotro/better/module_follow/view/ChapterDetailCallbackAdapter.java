/*
 * Wraps the caller's HttpCallback for the chapter-detail request. It passes the success data, or
 * the error code and message, straight through to that callback without inspecting or changing
 * them.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterDetailCallbackAdapter extends HttpCallback<DataBean> {

    final ChapterDetailModelImpl model;
    final HttpCallback callback;

    ChapterDetailCallbackAdapter(ChapterDetailModelImpl model, HttpCallback callback) {

        this.model = model;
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
