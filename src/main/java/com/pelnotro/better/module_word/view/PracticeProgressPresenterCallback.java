/*
 * Delivers the practice-progress response to a WordPresenterImpl's view. On success or error it
 * hides the loading indicator that loadPracticeProgress showed, then shows either the progress
 * data or the error code and message.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PracticeProgressPresenterCallback extends HttpCallback<DataBean> {
    final WordPresenterImpl presenter;

    PracticeProgressPresenterCallback(WordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // If the view has detached, the result is dropped with no other effect. getView() is read
        // again for each step rather than held in a local.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showPracticeProgress(dataBean);
        }
    }

    @Override
    public void onError(int code, String errMessage) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, errMessage);
        }
    }
}
