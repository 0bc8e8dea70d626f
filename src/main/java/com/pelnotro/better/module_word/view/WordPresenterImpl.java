/*
 * Shows the loading indicator on its view, then asks a WordRepository for practice progress or the
 * unit word list. The matching presenter callback later hides the loader and passes the result or
 * error to the view.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class WordPresenterImpl extends Presenter<WordContract2.WordView> implements WordContract2.WordPresenter {

    /**
     * Each presenter holds its own repository, created when the presenter is constructed.
     */
    private WordRepository model = new WordRepository();

    @Override
    public void loadPracticeProgress(Map<String,String> params) {
        if (getView() != null) {
            // The request is still sent with no view attached; its result is then dropped by the
            // callback.
            getView().showLoading();
        }
        model.getPracticeProgress(params, new PracticeProgressPresenterCallback(this));
    }

    @Override
    public void loadUntilWordList(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.getUntilWordList(params, new UntilWordListPresenterCallback(this));
    }
}
