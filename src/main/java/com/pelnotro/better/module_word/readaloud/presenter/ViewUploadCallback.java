/*
 * Delivers the result of ReadAloudPresenterAlt's upload. It hides the loading shown before the
 * upload, then shows the returned DataBean or passes the code and message to onFailure.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ViewUploadCallback extends HttpCallback<DataBean> {
    final ReadAloudPresenterAlt presenter;

    ViewUploadCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // Reached only if the view is still attached when the upload finishes.
            presenter.getView().showResult(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onFailure(code, msg);
        }
    }
}
