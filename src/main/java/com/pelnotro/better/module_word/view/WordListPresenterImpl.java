/*
 * Shows the loading indicator when a view is attached, then starts a grade fetch for the given
 * parameters. GradeCallbackPresenter hides the indicator and shows the result or the error.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class WordListPresenterImpl extends Presenter<WordContract.GradeView> implements
        WordContract.WordListPresenter {

    private GradeModelImpl gradeModel = new GradeModelImpl();

    @Override
    public void loadWordList(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        gradeModel.fetchGrade(params, new GradeCallbackPresenter(this));
    }
}
