/*
 * Delivers ReadAloudPresenter's fetchResult response, started by getChapterPartList. It hides
 * loading, then calls showDetail with the DataBean or showMessage with the error.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ViewResultCallbackAlt extends HttpCallback<DataBean> {
    final ReadAloudPresenter presenter;

    ViewResultCallbackAlt(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showDetail(data);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // A detached view leaves the response unhandled, with no retry.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, msg);
        }
    }
}
