package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class VersionListCallback extends HttpCallback<List<DataListBean>> {

    final StudyPresenter presenter;

    VersionListCallback(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess (List<DataListBean> dataBean) {
        // user/schoolList answers here: its rows are schools, so they feed the school picker.
        // Without an attached view, the list is discarded.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showReportList(dataBean);
        }
    }

    @Override
    public void onError (int code, String error) {
        // The error path also hides loading, so the spinner is cleared whatever the outcome.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, error);
        }
    }
}
