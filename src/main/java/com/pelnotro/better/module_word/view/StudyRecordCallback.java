/*
 * Passes the study-record response to a WordRecordPresenter's view. Either way it first hides the
 * loading indicator shown by submitParams, then shows the result object or the error code and
 * message.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class StudyRecordCallback extends HttpCallback<Object> {
    final WordRecordPresenter presenter;

    StudyRecordCallback(WordRecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object dataBean) {
        // With no attached view, both the response and the error are silently discarded.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showResult(dataBean);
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
