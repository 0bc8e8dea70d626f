/*
 * Starts each login-screen request. The view's loading state is shown when a view is attached,
 * then the matching LoginModelImpl call runs with a view callback that hides loading and delivers
 * the result. The request is sent even with no view attached; that callback then drops its result.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class LoginPresenter extends Presenter<LoginContracts.LoginViewContract> implements LoginContracts.LoginPresenterContract {

    private LoginModelImpl model = new LoginModelImpl();

    @Override
    public void requestPadHome(Map<String,String> p) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.padHome(p, new PadHomeViewCallback(this));
    }

    @Override
    public void requestLogin(Map<String, String> p) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.checkAccountAuth(p, new AuthViewCallback(this));
    }

    @Override
    public void requestFirstToIndex(Map<String, String> p) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.checkIsFirstToIndex(p, new FirstIndexViewCallback(this));
    }
}
