/*
 * Delivers an SMS code reply to the view of a RegisterPresenter2. On success it hides loading and
 * calls onSmsCodeSent, and on error it hides loading and shows the code and message. When
 * getView() returns null, the reply is dropped.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ViewDataCallback extends HttpCallback<DataBean> {

    final RegisterPresenter2 presenter;

    ViewDataCallback(RegisterPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean data) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onSmsCodeSent(data);
        }
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errCode, errMsg);
        }
    }

}
