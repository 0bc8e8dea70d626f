/*
 * Relays the outcome of a list fetch unchanged to the wrapped callback. It forwards the loaded
 * DataListBean list on success and the error code and message on failure; the CourseRepository
 * reference is only held.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class ListForwardCallback extends HttpCallback<List<DataListBean>> {
    final CourseRepository repository;
    final HttpCallback callback;

    ListForwardCallback(CourseRepository courseRepository, HttpCallback httpCallback) {
        this.repository = courseRepository;
        this.callback = httpCallback;
    }

    public void onSuccess(List<DataListBean> result) {
        this.callback.onSuccess(result);
    }

    public void onError(int errCode, String errorMsg) {
        this.callback.onError(errCode, errorMsg);
    }
}
