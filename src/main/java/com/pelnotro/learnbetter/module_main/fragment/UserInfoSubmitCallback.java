/*
 * Hands the outcome of a profile save to the view of UserInfoPresenter, hiding the loading that
 * saveUserInfo showed and then calling onUserInfoSaved or showMessage. With no view attached, the
 * result is dropped and hideLoading is not called.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class UserInfoSubmitCallback extends HttpCallback<Object> {
    final UserInfoPresenter presenter;

    UserInfoSubmitCallback(UserInfoPresenter userInfoPresenter) {
        this.presenter = userInfoPresenter;
    }

    public void onSuccess(Object result) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().onUserInfoSaved(result);
        }
    }

    public void onError(int errCode, String errorMsg) {
        if (this.presenter.getView() != null) {
            this.presenter.getView().hideLoading();
            this.presenter.getView().showMessage(errCode,errorMsg);
        }
    }
}
