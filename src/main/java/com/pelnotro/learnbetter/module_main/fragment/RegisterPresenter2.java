/*
 * Presenter that turns each of five user requests into one call on a single UserApiImpl model,
 * passing a callback object built with this presenter. Four of the requests first show the view's
 * loading state when a view is attached; SMS registration does not.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class RegisterPresenter2 extends Presenter<UserApiContracts.UserView> implements UserApiContracts.UserRequestApi{
    private UserApiImpl userModel;

    /**
     * The model is created once per presenter and shared by every request.
     */
    public RegisterPresenter2() {
        userModel = new UserApiImpl();
    }

    @Override
    public void smsCodeLoginRequest(Map<String, String> params) {
        // getView is null when no view is attached; then the loading call is skipped, but the
        // request is still sent.
        if (getView() != null) {
            getView().showLoading();
        }
        userModel.smsCodeLogin(params, new LoginCallback(this));
    }

    @Override
    public void checkRegisterRequest(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        userModel.checkRegister(params, new ViewForwardCallback(this));
    }

    @Override
    public void getSmsCodeRequest(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        userModel.getSmsCode(params, new ViewDataCallback(this));
    }

    @Override
    public void checkAccountAuthRequest(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        userModel.checkAccountAuth(params, new ProtocolCallback(this));
    }

    /**
     * Unlike the other four requests, this one shows no loading state before calling the model.
     */
    @Override
    public void smsCodeRegisterRequest(Map<String, String> params) {
        userModel.smsCodeRegister(params, new ViewPayloadCallback(this));
    }


}
