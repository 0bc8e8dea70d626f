/*
 * Presenter for the extended evaluation screen. It turns each view request into a
 * SentenceEvaluator call, paired with a new callback bound to this presenter that later updates
 * the view. Network submissions and both stop requests show the loading indicator first and leave
 * hiding it to their callbacks. Evaluation, playback, recording and upload start without showing
 * it. Every view access is checked for null because the view may be detached.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_word.readaloud.evaluation.ExtendedEvaluationContract;
import com.pelnotro.better.module_word.readaloud.engine.SentenceEvaluator;

import java.io.File;
import java.util.Map;

public class ReadAloudPresenter extends Presenter<ExtendedEvaluationContract.ExtendedEvaluationCallback> implements ExtendedEvaluationContract.ExtendedEvaluationPresenter {

    /**
     * One engine per presenter, so the timer and tick counter it holds are shared by every call
     * made through this presenter.
     */
    private SentenceEvaluator engine = new SentenceEvaluator();

    @Override
    public void startRecordAndEvaluation(Context context, final float scoreCoeff, final String refText, final int serverType) {
        engine.evaluate(context, scoreCoeff, refText, serverType, new ViewEvaluationCallbackAlt(this));
    }

    @Override
    public void getChapterPartList(Map<String, String> params, Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        // ViewResultCallbackAlt hides the loading shown just above on either outcome.
        engine.fetchResult(params, new ViewResultCallbackAlt(this));
    }

    @Override
    public void submitPracticeCount(Map<String, String> params, Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        engine.saveReadCount(params, new ViewObjectCallbackB(this));
    }

    @Override
    public void submitEvaluationResult(Map<String, String> params, Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        engine.saveSentence(params, new ViewFinishObjectCallbackAlt(this));
    }

    /**
     * Stopping also shows loading here. Only the stop result (an evaluation error callback) hides it.
     */
    @Override
    public void stopRecord(Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Calls the engine's stopEvaluation, while stopEvaluation below calls the engine's
        // stopRecording.
        engine.stopEvaluation(context, new ViewErrorCallbackAlt(this));
    }

    @Override
    public void stopEvaluation() {
        if (getView() != null) {
            getView().showLoading();
        }
        // ViewStopCallbackAlt does not call hideLoading; the view's onRecordStopped is the only
        // signal it gets after this.
        engine.stopRecording(new ViewStopCallbackAlt(this));
    }

    @Override
    public void playAudio(Context context, String url) {
        engine.playAudio(context, url, new ViewPlayerCallbackAlt(this));
    }

    @Override
    public void stopPlay() {
        engine.stopPlayback(new ViewStartCallbackAlt(this));
    }

    @Override
    public void startRecording(int maxLength, long intervalMillis) {
        // No loading is shown, and ViewRecordCallbackAlt does not touch the indicator either.
        engine.startRecording(maxLength, intervalMillis, new ViewRecordCallbackAlt(this));
    }

    @Override
    public void uploadAudio(Map<String, String> params, File audioFile) {
        // No loading is shown here, yet ViewDataBeanCallback calls hideLoading on either outcome.
        engine.uploadRecording(params, audioFile, new ViewDataBeanCallback(this));
    }
}
