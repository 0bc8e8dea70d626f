/*
 * Handles the response to EvaluationPresenter.saveDraft, hiding the loading indicator that
 * saveDraft opened before reporting the outcome.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ListCallback extends HttpCallback<DataBean> {

    final EvaluationPresenter presenter;

    ListCallback(EvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // The saved-draft bean goes to onDraftSaved as received.
            presenter.getView().onDraftSaved(bean);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
            // Loading is hidden before either branch, so it closes for every error code.
            presenter.getView().hideLoading();
            // code 2000 gets its own view callback
            if(code == 2000){
                presenter.getView().onNoAccess(code);
            }else{
                presenter.getView().showMessage(code, msg);
            }
        }
    }
}
