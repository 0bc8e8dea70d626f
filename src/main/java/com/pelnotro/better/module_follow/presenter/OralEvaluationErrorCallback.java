/*
 * Reports the end of an oral evaluation requested by stopEvaluation. After the base stop handling,
 * it posts to the UI thread, where an attached view hides the loading that stopEvaluation showed
 * and receives the SDK error object.
 */
package com.pelnotro.better.module_follow.presenter;

import com.tencent.taisdk.TAIError;
import com.vise.utils.handler.HandlerUtil;

class OralEvaluationErrorCallback extends com.pelnotro.better.module_follow.api.OralEvaluationCallback {

    final EvaluationPresenter presenter;

    OralEvaluationErrorCallback(EvaluationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStopEvaluation(TAIError taiError) {
        super.onStopEvaluation(taiError);
        HandlerUtil.runOnUiThread(() -> {
            if(presenter.getView() != null){
                presenter.getView().hideLoading();
                presenter.getView().onEvaluationStopped(taiError);
            }
        });
    }
}
