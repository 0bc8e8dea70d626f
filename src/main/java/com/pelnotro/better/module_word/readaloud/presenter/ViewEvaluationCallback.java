/*
 * Carries evaluation output from PracticeEvaluator back to ReadAloudPresenterAlt's view. Errors go
 * to the view's onError. Each result, with its data, result and error, goes to onResult. Both are
 * posted to the UI thread.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.vise.utils.handler.HandlerUtil;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationCallbackAdapter;

class ViewEvaluationCallback extends EvaluationCallbackAdapter {
    final ReadAloudPresenterAlt presenter;

    ViewEvaluationCallback(ReadAloudPresenterAlt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(TAIError err) {
        super.onError(err);
        // The view is checked inside the posted task, so a view detached between posting and
        // running is skipped.
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().onError(err);
            }
        });
    }

    @Override
    public void onResult(TAIOralEvaluationData data, TAIOralEvaluationRet ret, TAIError err) {
        // The superclass handles the result first on the caller's thread; only the view update is
        // deferred.
        super.onResult(data, ret, err);
        HandlerUtil.runOnUiThread(() -> {
            if (presenter.getView() != null) {
                presenter.getView().onResult(data, ret, err);
            }
        });
    }
}
