/*
 * Completes FollowSubmitPresenter's chapter-list request. On success or error it does nothing if
 * the view is gone. Otherwise it hides loading and then passes the DataBean to
 * onChapterListLoaded, or the code and message to showMessage.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ScoreResultCallback extends HttpCallback<DataBean> {
    final FollowSubmitPresenter presenter;

    ScoreResultCallback(FollowSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onChapterListLoaded(dataBean);
        }
    }

    @Override
    public void onError(int errorCode, String message) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errorCode, message);
        }
    }
}
