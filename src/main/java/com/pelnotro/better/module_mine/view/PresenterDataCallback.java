/*
 * Delivers the rank home response to LeaderBoardPresenter's view: on success it hides loading and
 * calls showBoard, on error it hides loading and calls showMessage with the code and message.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PresenterDataCallback extends HttpCallback<DataBean> {
    final LeaderBoardPresenter presenter;

    PresenterDataCallback(LeaderBoardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        // A response that arrives with no view attached is dropped.
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showBoard(data);
        }
    }

    @Override
    public void onError(int code, String message) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showMessage(code, message);
        }
    }
}
