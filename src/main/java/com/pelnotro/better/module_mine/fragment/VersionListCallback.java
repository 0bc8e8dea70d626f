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
        // Without an attached view, the subject list is discarded.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showSubjectList(dataBean);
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
