/*
 * Shows the view's loading indicator, then submits the parameter map through a StudyRecordModel. A
 * StudyRecordCallback hides the loader and shows the result or error.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class WordRecordPresenter extends Presenter<WordViewContracts.WordResultView> implements WordViewContracts.WordMapView {
    private StudyRecordModel model = new StudyRecordModel();

    @Override
    public void submitParams(Map<String,String> params) {
        // The request still goes out when no view is attached.
        if (getView() != null) {
            getView().showLoading();
        }
        model.queryWords(params, new StudyRecordCallback(this));
    }
}
