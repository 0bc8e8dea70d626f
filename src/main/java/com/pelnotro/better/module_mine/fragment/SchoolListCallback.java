/*
 * Forwards the list returned by PersonageRepository.fetchSubjectList's user/schoolList call to the
 * caller's callback, unchanged.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class SchoolListCallback extends HttpCallback<List<DataListBean>> {
    private final PersonageRepository model;
    private final HttpCallback<List<DataListBean>> callback;

    SchoolListCallback(PersonageRepository model, HttpCallback<List<DataListBean>> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> dataListBeans) {
        callback.onSuccess(dataListBeans);
    }

    @Override
    public void onError(int errCode, String msg) {
        callback.onError(errCode, msg);
    }
}
