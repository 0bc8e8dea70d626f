package com.pelnotro.better.module_word.readaloud.presenter;

import com.tencent.taisdk.TAIError;
import com.vise.utils.handler.HandlerUtil;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationCallbackAdapter;

/**
 * Passes evaluation-stop errors to ReadAloudPresenterAlt's view. It leaves the loading indicator
 * alone, as stopEvaluation shows none.
 */
class ViewErrorCallback extends EvaluationCallbackAdapter {
    final ReadAloudPresenterAlt presenter;

    ViewErrorCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvaluationError(TAIError err) {
        super.onEvaluationError(err);
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().onEvaluationError(err);
            }
        });
    }
}
