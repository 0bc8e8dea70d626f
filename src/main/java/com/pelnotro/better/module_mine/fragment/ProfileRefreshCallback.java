/*
 * Ends a settings request for StudyPresenter. Both outcomes hide loading first, then pass the data
 * to showSettings or the error to showMessage.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * Anonymous HttpCallback class that hides loading on success/error
 * and surfaces the result to the presenter's view.
 */
class ProfileRefreshCallback extends HttpCallback<DataBean> {

    private final StudyPresenter presenter;

    ProfileRefreshCallback(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // A detached view drops the result silently. Hiding loading first means the indicator
        // never stays up on an attached view.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showSettings(dataBean);
        }
    }

    @Override
    public void onError(int errCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errCode, msg);
        }
    }
}
