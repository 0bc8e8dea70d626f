/*
 * Shows loading and starts the auth fetch. AuthResultCallback hides loading later and hands the
 * result to the same view.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class AuthPresenterImpl extends Presenter<PersonageContract.AuthView> implements PersonageContract.AuthPresenter {

    private AuthRepository repository = new AuthRepository();

    @Override
    public void requestAuth(Map<String, String> cond) {
        // The view may already be detached, so loading is shown only when one is attached.
        if (getView() != null) {
            getView().showLoading();
        }
        repository.fetchAuth(cond, new AuthResultCallback(this));
    }
}
