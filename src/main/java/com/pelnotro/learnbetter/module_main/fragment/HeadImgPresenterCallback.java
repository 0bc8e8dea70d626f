/*
 * Delivers a head-image upload result to the view of UserInfoPresenter. It first hides the loading
 * indicator that saveHeadImg showed, then passes on the DataBean or the error code and message.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class HeadImgPresenterCallback extends HttpCallback<DataBean> {
    final UserInfoPresenter presenter;

    HeadImgPresenterCallback(UserInfoPresenter userInfoPresenter) {
        this.presenter = userInfoPresenter;
    }

    public void onSuccess(DataBean result) {
        // With no view attached, the result is dropped and hideLoading is not called.
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onHeadImgSaved(result);
        }
    }

    public void onError(int errCode, String errorMsg) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showMessage(errCode,errorMsg);
        }
    }
}
