/*
 * Handles the response to FollowPresenter.getScore: the loading shown there is hidden on success
 * and on error, then the view gets the score bean or the error code and message.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ScoreCallback extends HttpCallback<DataBean> {

    final FollowPresenter presenter;

    ScoreCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        // With no view attached, the response is dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onScoreSuccess(bean);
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
