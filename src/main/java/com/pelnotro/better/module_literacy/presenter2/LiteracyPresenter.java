/*
 * Sends answer submissions and question queries through a QuestionRepository that it creates
 * itself. Each call shows the view's loading indicator first, then passes the request map to the
 * repository with a new callback. That callback hides loading and reports the result or error back
 * to the view.
 */
package com.pelnotro.better.module_literacy.presenter2;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_literacy.contract2.QuestionContract;
import com.pelnotro.better.module_literacy.model.QuestionRepository;

import java.util.Map;

public class LiteracyPresenter extends Presenter<QuestionContract.QuestionViewContract> implements QuestionContract.QuestionPresenterContract {

    private QuestionRepository model;

    public LiteracyPresenter() {
        model = new QuestionRepository();
    }

    @Override
    public void submitAnswers(Map<String, String> map) {
        // The request is still sent when no view is attached; the callback checks for a view again
        // when the response arrives.
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchQuestionRecord(map, new BeanCallback(this));
    }

    @Override
    public void queryAnswers(Map<String, String> map) {
        if (getView() != null) {
            getView().showLoading();
        }
        // A new callback is made for each query, so several requests in flight do not share state.
        model.fetchQuestionList(map, new ListCallback(this));
    }
}
