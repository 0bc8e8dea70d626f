package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

/**
 * describe: 封装回调接口
 */
class SubjectListCallback2 extends HttpCallback<List<DataListBean>> {

    final StudyPresenter presenter;

    SubjectListCallback2(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess (List<DataListBean> dataBean) {
        // user/getCourseANdVersion answers here: its rows are courses with their versions. A
        // response that comes after the view is gone is ignored.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showSubjectList(dataBean);
        }
    }

    @Override
    public void onError (int code, String error) {
        // The spinner is hidden before the error is shown, the same as on success.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, error);
        }
    }
}
