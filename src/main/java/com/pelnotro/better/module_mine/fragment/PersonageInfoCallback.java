/*
 * Handles the result of StudyPresenter.postProfile, whose model call is fetchUserInfo. On success
 * the loading indicator is hidden and the DataBean goes to showUserInfo; on error the code and
 * message go to showMessage. A detached view makes both outcomes no-ops.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * describe: 封装回调接口
 */
class PersonageInfoCallback extends HttpCallback<DataBean> {

    final StudyPresenter presenter;

    PersonageInfoCallback(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess (DataBean dataBean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showUserInfo(dataBean);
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
