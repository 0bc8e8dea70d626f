/*
 * Forwards the result of the chapter/clearLastStudyChapterId call made by
 * PersonageRepository.submitFeedback to the caller's callback, unchanged.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ClearChapterCallback extends HttpCallback<Object> {
    private final PersonageRepository model;
    private final HttpCallback<Object> callback;

    ClearChapterCallback(PersonageRepository model, HttpCallback<Object> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object object) {
        callback.onSuccess(object);
    }

    @Override
    public void onError(int errCode, String msg) {
        callback.onError(errCode, msg);
    }
}
