/*
 * Presenter for the basic evaluation screen. It wires EvaluationContract view requests to a
 * PracticeEvaluator and gives each call a new callback that reports back to this presenter's view.
 * Its method names differ from the engine calls they make: submitEvaluation fetches a result,
 * fetchEvaluation saves a read count, loadHistory saves a sentence, downloadAudio plays audio and
 * release stops playback. Calls that show the loading indicator leave hiding it to their
 * callbacks.
 */
package com.pelnotro.better.module_word.readaloud.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_word.readaloud.evaluation.EvaluationContract;
import com.pelnotro.better.module_word.readaloud.engine.PracticeEvaluator;

import java.io.File;
import java.util.Map;

public class ReadAloudPresenterAlt extends Presenter<EvaluationContract.EvaluationCallback> implements EvaluationContract.EvaluationPresenter {

    /**
     * Private and assigned only here, so every request goes through this one engine instance.
     */
    private PracticeEvaluator engine = new PracticeEvaluator();

    @Override
    public void evaluate(Context context, final float scoreCoeff, final String refText, final int serverType) {
        engine.evaluate(context, scoreCoeff, refText, serverType, new ViewEvaluationCallback(this));
    }

    @Override
    public void submitEvaluation(Map<String, String> params, Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        // ViewResultCallback hides the loading on success and on error alike.
        engine.fetchResult(params, new ViewResultCallback(this));
    }

    @Override
    public void fetchEvaluation(Map<String, String> params, Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        engine.saveReadCount(params, new ViewObjectCallback(this));
    }

    @Override
    public void loadHistory(Map<String, String> params, Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        engine.saveSentence(params, new ViewFinishObjectCallback(this));
    }

    @Override
    public void stopEvaluation(Context context) {
        // Stopping the evaluation shows no loading, and its error callback hides none.
        engine.stopEvaluation(context, new ViewErrorCallback(this));
    }

    @Override
    public void downloadAudio(Context context, String url) {
        engine.playAudio(context, url, new ViewPlayerCallback(this));
    }

    @Override
    public void release() {
        engine.stopPlayback(new ViewStartCallback(this));
    }

    @Override
    public void stop() {
        if (getView() != null) {
            getView().showLoading();
        }
        // ViewStopCallback reports onRecordStopped but does not hide the loading shown here.
        engine.stopRecording(new ViewStopCallback(this));
    }

    @Override
    public void startRecording(int maxLength, long intervalMillis) {
        // No loading is shown, yet ViewRecordCallback calls hideLoading on every record event.
        engine.startRecording(maxLength, intervalMillis, new ViewRecordCallback(this));
    }

    @Override
    public void uploadRecording(Map<String, String> params, File audioFile) {
        if (getView() != null) {
            getView().showLoading();
        }
        // Unlike ReadAloudPresenter.uploadAudio, this shows loading before the upload;
        // ViewUploadCallback hides it on either outcome.
        engine.uploadRecording(params, audioFile, new ViewUploadCallback(this));
    }
}
