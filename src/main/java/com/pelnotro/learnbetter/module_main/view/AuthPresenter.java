/*
 * requestLogin shows loading when a view is attached, then sends the params through AuthModelImpl;
 * LoginAuthCallback later hides loading and delivers the result.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class AuthPresenter extends Presenter<AuthContracts.AuthViewContract> implements AuthContracts.AuthPresenterContract {

    private AuthModelImpl model = new AuthModelImpl();

    @Override
    public void requestLogin(Map<String, String> p) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.checkAccountAuth(p, new LoginAuthCallback(this));
    }
}
