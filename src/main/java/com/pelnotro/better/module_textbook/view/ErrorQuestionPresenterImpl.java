/*
 * Turns a load request into a fetch through its own ErrorQuestionModelImpl. It shows the view's
 * loading state first, and ErrorQuestionPresenterCallback later hides it and shows either the data
 * or the error.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class ErrorQuestionPresenterImpl extends Presenter<ErrorQuestionContract.ErrorQuestionView> implements ErrorQuestionContract.ErrorQuestionPresenter
{

    private ErrorQuestionModelImpl repository;

    public ErrorQuestionPresenterImpl()
    {
     repository = new ErrorQuestionModelImpl();
    }

    @Override
    public void loadErrorQuestions(Map<String, String> map)
    {
        // The fetch is still made when no view is attached; the callback then discards the result.
        if (this.getView() != null)
        {
            this.getView().showLoading();
        }

        this.repository.fetchErrorQuestions(map, new ErrorQuestionPresenterCallback(this));
    }
}
