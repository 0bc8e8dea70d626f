package com.pelnotro.better.module_word.readaloud.presenter;

import com.tencent.taisdk.TAIError;
import com.vise.utils.c.c_2;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationCallbackAdapter;

/**
 * Engine init error for ReadAloudPresenter. It hides the loading that initEngine showed, then
 * reports the error.
 */
class ViewErrorCallbackAlt extends EvaluationCallbackAdapter {
    final ReadAloudPresenter presenter;

    ViewErrorCallbackAlt(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvaluationError(TAIError err) {
        super.onEvaluationError(err);
        c_2.b(() -> {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().onEvaluationError(err);
            }
        });
    }
}
