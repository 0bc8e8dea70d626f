/*
 * Delivers the result of StudyPresenter.postSubjectRecord. On success or error it hides the
 * loading indicator and passes the untyped result, or the code and message, to the view. When the
 * view has been detached, both outcomes are dropped.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * describe: 封装回调接口
 */
class ObjectCallback extends HttpCallback<Object> {

    final StudyPresenter presenter;

    ObjectCallback(StudyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess (Object t) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showResult(t);
        }
    }

    @Override
    public void onError (int code, String error) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, error);
        }
    }
}
