/*
 * Delivers catalog results to whatever view is attached to the presenter when the response
 * arrives. Success hides loading and passes the data to showData, while an error hides loading and
 * shows the code and message. If no view is attached, the result is dropped.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PresenterCallback extends HttpCallback<DataBean> {
    final OralPresenterImpl presenter;

    PresenterCallback(OralPresenterImpl oralPresenterImpl) {
        presenter = oralPresenterImpl;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showData(data);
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
