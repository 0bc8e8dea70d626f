/*
 * Delivers the course report list to ReportPresenter's view. If a view is attached, it hides
 * loading and then calls showCourseList on success or showMessage with the code and message on
 * failure. If the view is gone, both outcomes are dropped.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class ReportListPresenterCallback extends HttpCallback<List<DataListBean>> {
    final ReportPresenter presenter;

    ReportListPresenterCallback(ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showCourseList(result);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, msg);
        }
    }
}
