/*
 * Starts account activation: it shows loading when a view is attached, then hands the map to its
 * model with a callback that reports back to the view.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class ActivateAuthPresenterImpl extends Presenter<ActivateAuthContract.ActivateAuthView> implements ActivateAuthContract.ActivateAuthPresenter {

    private ActivateAuthModelImpl model = new ActivateAuthModelImpl();

    @Override
    public void requestActivateAuth(Map<String, String> map) {
        // The request is sent even with no view attached; the callback checks for the view again
        // when the reply arrives.
        if (getView() != null) {
            getView().showLoading();
        }
        model.activateAuth(map, new ActivateAuthViewCallback(this));
    }

}
