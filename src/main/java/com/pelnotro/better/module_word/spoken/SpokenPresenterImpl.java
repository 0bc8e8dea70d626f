/*
 * Presenter for the practice list. It owns one SpokenModelImpl, created along with it, and each
 * loadPracticeList call shows loading on an attached view and starts a fetch whose
 * SpokenPresenterCallback later updates the view.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class SpokenPresenterImpl extends Presenter<SpokenContract.SpokenView> implements SpokenContract.SpokenPresenter {
    private SpokenModelImpl model;

    public SpokenPresenterImpl() {
        model = new SpokenModelImpl();
    }

    @Override
    public void loadPracticeList(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchPracticeList(map, new SpokenPresenterCallback(this));
    }
}
