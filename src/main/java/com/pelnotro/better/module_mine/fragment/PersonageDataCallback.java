/*
 * Handles the result of StudyPresenter.postFeedback, whose model call is fetchMessages. On success
 * it hides loading and hands the DataBean to showStudyInfo; on error it hides loading and shows
 * the code and message. Nothing happens when no view is attached.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * describe: 封装回调接口
 */
class PersonageDataCallback extends HttpCallback<DataBean> {

    final StudyPresenter presenter;

    PersonageDataCallback(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess (DataBean dataBean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showStudyInfo(dataBean);
        }
    }

    @Override
    public void onError (int code, String error) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, error);
        }
    }
}
