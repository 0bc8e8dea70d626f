/*
 * Forwards the result or error of the user/selectReportByCourseId request unchanged to the
 * callback that ReportModel.fetchCourseList received.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class ReportListCallback extends HttpCallback<List<DataListBean>> {
    final ReportModel owner;
    /**
     * Raw-typed caller callback; ReportPresenter supplies a ReportListPresenterCallback here.
     */
    final HttpCallback callback;

    ReportListCallback(ReportModel owner, HttpCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(int code, String msg) {
        callback.onError(code, msg);
    }
}
