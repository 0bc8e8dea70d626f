/*
 * Relays the start and data events of an oral evaluation begun by
 * EvaluationPresenter.startEvaluation to the presenter's view.
 */
package com.pelnotro.better.module_follow.presenter;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.utils.Logger;

/**
 * Start and data events from the evaluation SDK. The base handler runs first. Each view update
 * then runs inside the block handed to HandlerUtil.runOnUiThread.
 */
class OralEvaluationCallback extends com.pelnotro.better.module_follow.api.OralEvaluationCallback {

    final EvaluationPresenter presenter;

    OralEvaluationCallback(EvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStartEvaluation(TAIError taiError) {
        super.onStartEvaluation(taiError);
        // Posting the block moves the view calls to the UI thread; the view is looked up when the
        // block runs, not when the event arrives.
        HandlerUtil.runOnUiThread(() -> {
            // The log line runs even with no view attached, because it comes before the view
            // check.
            Logger.log("onEvaluationData_startEvaluate" + taiError.requestId);
            if (presenter.getView() != null) {
                // Loading is hidden as soon as the start result comes back, whatever the error
                // object holds.
                presenter.getView().hideLoading();
                presenter.getView().onEvaluationStarted(taiError);
            }
        });
    }

    @Override
    public void onEvaluationData(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet taiOralEvaluationRet, TAIError taiError) {
        super.onEvaluationData(taiOralEvaluationData, taiOralEvaluationRet, taiError);
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                // Each data event passes all three SDK objects through unchanged, and loading is
                // not touched here.
                presenter.getView().onEvaluationData(taiOralEvaluationData, taiOralEvaluationRet, taiError);
            }
        });

    }
}
