/*
 * Presenter for the practice part list: it owns one model, shows loading on the attached view, and
 * asks the model for parts with a PracticePresenterCallback that later updates the view.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class PracticeListPresenterImpl extends Presenter<SpokenPracticeContracts.PracticeListView> implements SpokenPracticeContracts.PracticeListPresenter {

    private PracticeListModelImpl model;

    public PracticeListPresenterImpl() {
        this.model = new PracticeListModelImpl();
    }

    @Override
    public void loadPracticeList(Map<String, String> map) {
        // Loading is shown only when a view is attached; the request is sent either way.
        if (getView() != null) {
            getView().showLoading();
        }
        model.requestPracticeParts(map, new PracticePresenterCallback(this));
    }
}
