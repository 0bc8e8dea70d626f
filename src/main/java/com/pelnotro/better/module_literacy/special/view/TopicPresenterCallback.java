/*
 * Finishes a topic-detail load for SpecialTopicPresenter2's TopicView. On success or error it
 * hides the loading indicator, then shows either the topic detail or the error code and message.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class TopicPresenterCallback extends HttpCallback<DataBean> {

    final SpecialTopicPresenter2 presenter;

    TopicPresenterCallback(SpecialTopicPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // If the presenter has no view, neither UI call is made.
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        presenter.getView().showTopicDetail(data);
    }

    @Override
    public void onError(int code, String message) {
        if (presenter.getView() == null) return;
        presenter.getView().hideLoading();
        presenter.getView().showMessage(code, message);
    }
}
