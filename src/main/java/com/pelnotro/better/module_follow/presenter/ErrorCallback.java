/*
 * Reports the outcome of RecordPresenter.saveLastStudyChapter to an attached view; neither branch
 * touches the loading indicator, since saveLastStudyChapter never shows one.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ErrorCallback extends HttpCallback<Object> {

    final RecordPresenter presenter;

    ErrorCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        if (presenter.getView() != null) {
            presenter.getView().onLastStudyChapterSaved(o);
        }
    }

    @Override
    public void onError(int code, String msg) {
        // Every error code goes to showMessage unchanged.
        if(presenter.getView() != null){
            presenter.getView().showMessage(code, msg);
        }
    }
}
