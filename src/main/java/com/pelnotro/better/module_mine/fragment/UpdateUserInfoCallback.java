/*
 * Forwards the result of the user/updateUserInfo call made by PersonageRepository.fetchStudyInfo
 * to the caller's callback, unchanged.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class UpdateUserInfoCallback extends HttpCallback<DataBean> {
    private final PersonageRepository model;
    private final HttpCallback<DataBean> callback;

    UpdateUserInfoCallback(PersonageRepository model, HttpCallback<DataBean> callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        callback.onSuccess(dataBean);
    }

    @Override
    public void onError(int errCode, String msg) {
        callback.onError(errCode, msg);
    }
}
