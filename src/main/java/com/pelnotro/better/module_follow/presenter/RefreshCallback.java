/*
 * Reports the outcome of EvaluationPresenter.saveLastStudyChapter; it never touches loading,
 * matching saveLastStudyChapter, which shows none.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class RefreshCallback extends HttpCallback<Object> {

    final EvaluationPresenter presenter;

    RefreshCallback(EvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        if (presenter.getView() != null) {
            // The response object is passed to the view untyped.
            presenter.getView().onLastStudyChapterSaved(o);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if(presenter.getView() != null){
            // Every error code goes to showMessage.
            presenter.getView().showMessage(code, msg);
        }
    }
}
