/*
 * Handles the response to RecordPresenter.uploadRecord: it hides the loading that uploadRecord
 * showed, then gives the view the returned string or the error code and message.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class TextCallback extends HttpCallback<String> {

    final RecordPresenter presenter;

    TextCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // The string from the response goes to onRecordUploaded unchanged.
            presenter.getView().onRecordUploaded(s);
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
