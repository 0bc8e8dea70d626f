/*
 * Presents login and account checks for a LoginView: each request shows loading when a view is
 * attached, then hands the parameters to LoginModelImpl with a callback that hides loading and
 * reports back. The model call runs even when no view is attached.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class RegisterPresenter extends Presenter<LoginContract.LoginView> implements LoginContract.LoginPresenter{

    private LoginModelImpl model = new LoginModelImpl();

    @Override
    public void requestLogin(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.login(params, new LoginViewCallback(this));
    }

    @Override
    public void requestCheckAccount(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.checkAccount(params, new PresenterCallback(this));
    }

}
