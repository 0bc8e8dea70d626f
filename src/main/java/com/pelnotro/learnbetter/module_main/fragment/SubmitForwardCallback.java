/*
 * Relays the outcome of a data submission unchanged to the wrapped callback. The result or the
 * error code and message pass straight through; the CourseRepository reference is only held.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class SubmitForwardCallback extends HttpCallback<Object> {
    final CourseRepository repository;
    final HttpCallback callback;

    SubmitForwardCallback(CourseRepository courseRepository, HttpCallback httpCallback) {
        this.repository = courseRepository;
        this.callback = httpCallback;
    }

    public void onSuccess(Object result) {
        this.callback.onSuccess(result);
    }

    public void onError(int errCode, String errorMsg) {
        this.callback.onError(errCode, errorMsg);
    }
}
