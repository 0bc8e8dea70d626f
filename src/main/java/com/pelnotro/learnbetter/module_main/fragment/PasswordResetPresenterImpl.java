/*
 * Starts a set-password request: it shows loading when a view is attached, then hands the map to
 * its model with a callback that reports back to the view.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class PasswordResetPresenterImpl extends Presenter<PasswordResetContract.PasswordResetView> implements PasswordResetContract.PasswordResetPresenter {

    private PasswordResetModelImpl model = new PasswordResetModelImpl();

    @Override public void requestSetPassword(Map<String, String> map) {
        // The request is sent even with no view; the callback checks for the view again on reply.
        if (getView() != null) {
            getView().showLoading();
        }
        model.setPassword(map, new PasswordResetViewCallback(this));
    }

}
