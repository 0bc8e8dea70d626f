/*
 * Delivers the result of EvaluationPresenter.fetchDubPart to its view, closing the loading
 * indicator that fetchDubPart opened on both success and error.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class DetailCallback extends HttpCallback<DataBean> {

    final EvaluationPresenter presenter;

    DetailCallback(EvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        // The view is read again when the response arrives; if none is attached, the response is
        // dropped and loading is left alone.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onDubPartLoaded(bean);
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
