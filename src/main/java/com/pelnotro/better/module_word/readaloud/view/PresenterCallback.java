/*
 * Takes the chapter-list response for ReadAloudPresenterImpl and updates its view. On success or
 * error it first hides the loading indicator, then shows either the chapter list or the error code
 * and message.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PresenterCallback extends HttpCallback<DataBean> {
    final ReadAloudPresenterImpl presenter;

    PresenterCallback(ReadAloudPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // When the presenter has no view, the response is dropped and nothing is shown, not even
        // the end of loading.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showChapterList(dataBean);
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
