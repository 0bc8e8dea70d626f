/*
 * Sends the error that ends an evaluation stop, started by ReadAloudPresenter.stopRecord, to that
 * presenter's view.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.tencent.taisdk.TAIError;
import com.vise.utils.handler.HandlerUtil;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationCallbackAdapter;

/**
 * Evaluation-stop error for ReadAloudPresenter. It hides the loading shown before the stop, then
 * reports the error.
 */
class ViewErrorCallbackAlt extends EvaluationCallbackAdapter {
    final ReadAloudPresenter presenter;

    ViewErrorCallbackAlt(ReadAloudPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvaluationError(TAIError err) {
        // The adapter's own handling runs first, on whatever thread delivered the error.
        super.onEvaluationError(err);
        // Posted to the UI thread because Android views must be updated there. The view is looked
        // up inside the task, since it may detach before the task runs.
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().hideLoading();
                presenter.getView().onEvaluationError(err);
            }
        });
    }
}
