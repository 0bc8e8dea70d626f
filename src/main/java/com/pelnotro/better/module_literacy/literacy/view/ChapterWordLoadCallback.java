/*
 * Passes the result of a chapter-word request back to the presenter's view. Both outcomes first
 * hide the loading indicator that the presenter showed before sending the request. Then the word
 * data is drawn, or the error code and message are shown.
 */
package com.pelnotro.better.module_literacy.literacy.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ChapterWordLoadCallback extends HttpCallback<DataBean> {
    final LiteracyDirectoryPresenter presenter;

    ChapterWordLoadCallback(LiteracyDirectoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean entity) {
        // If the presenter has no view at the moment, the response is dropped.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showChapterWords(entity);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errorCode, msg);
        }
    }
}
