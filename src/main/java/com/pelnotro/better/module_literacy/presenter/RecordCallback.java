/*
 * Passes the chapter words loaded by RecordPresenterImpl.requestChapterWords to the view's
 * showChapter, or the error code and message to showMessage. Loading is hidden in both cases.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RecordCallback extends HttpCallback<DataBean> {

    final RecordPresenterImpl presenter;

    RecordCallback(RecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        // Skipped entirely when the view is gone, so a late reply never reaches a detached screen.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showChapter(result);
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
