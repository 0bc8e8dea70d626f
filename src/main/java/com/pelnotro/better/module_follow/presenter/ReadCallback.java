/*
 * Handles the response to RecordPresenter.submitRead, closing the loading indicator that
 * submitRead opened before passing on the result or the error.
 */
package com.pelnotro.better.module_follow.presenter;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ReadCallback extends HttpCallback<DataBean> {

    final RecordPresenter presenter;

    ReadCallback(RecordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean bean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            // The bean is handed over as received.
            presenter.getView().onReadSubmitted(bean);
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (presenter.getView() != null) {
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
