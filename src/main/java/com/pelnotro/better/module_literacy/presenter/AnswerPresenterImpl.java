/*
 * A presenter that asks a ProgressPresenter model to load word progress. The reply is routed
 * through AnswerCallback to the view attached at reply time.
 */
package com.pelnotro.better.module_literacy.presenter;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_literacy.contract.WordProgressContract;
import com.pelnotro.better.module_literacy.impl.ProgressPresenter;

import java.util.Map;

public class AnswerPresenterImpl extends Presenter<WordProgressContract.PlayerView> implements WordProgressContract.View2 {

    private ProgressPresenter model;

    {
        model = new ProgressPresenter();
    }

    /**
     * 获取生字答题记录
     */
    @Override
    public void submitWordProgress(Map<String, String> params) {
        // Loading is shown only when a view is attached, but the request is sent either way.
        // AnswerCallback hides the loading again on success or error.
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadWordProgress(params, new AnswerCallback(this));
    }
}
