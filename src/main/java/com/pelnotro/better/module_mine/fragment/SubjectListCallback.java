/*
 * Presenter-side callback for UserPresenterImpl's student relations request. With a view attached,
 * it hides loading and passes the list to showStudentRelations, or passes the error code and
 * message to showMessage. With no view attached, the outcome is dropped.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class SubjectListCallback extends HttpCallback<List<DataListBean>> {
    final UserPresenterImpl presenter;

    SubjectListCallback(UserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showStudentRelations(result);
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
