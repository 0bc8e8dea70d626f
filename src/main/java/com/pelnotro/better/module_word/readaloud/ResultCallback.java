/*
 * Carries the model's HTTP response back to the presenter's view, hiding loading first and then
 * showing either the DataBean or the error code and message.
 */
package com.pelnotro.better.module_word.readaloud;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ResultCallback extends HttpCallback<DataBean> {
    final ReadAloudPresenterImpl presenter;

    ResultCallback(ReadAloudPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // When getView returns null the response is dropped, and hideLoading is skipped too.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showChapter(dataBean);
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
