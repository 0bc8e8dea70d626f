package com.pelnotro.better.module_word.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_word.contract.WordContract;
import com.pelnotro.better.module_word.recording.WordRecordModel;

import java.io.File;
import java.util.Map;

/**
 * MVP <strong>Presenter</strong> layer for the word practice feature.
 * Connects the view to the {@link WordRecordModel} model by:
 *
 * <ul>
 *   <li>Delegating recording/playback/upload actions to the model and providing
 *       {@link com.cybevia.android.lib_common.callback.RecordCallback result callbacks} that translate model
 *       events into view calls.</li>
 *   <li>Exposing the model's player instance.</li>
 *   <li>Guarding against a {@code null} view when posting results back to the UI.</li>
 * </ul>
 */
public class WordPresenter extends Presenter<WordContract.EvaluationView> implements WordContract.AudioPlayerView {

    /**
     * One model per presenter; it holds the recorder, timer and player state.
     */
    private WordRecordModel model = new WordRecordModel();

    @Override
    public void updateProgress(int targetCount, long intervalMillis) {
        // Recording starts at once, and the callback routes recorder and timer events to the view.
        model.startRecording(targetCount, intervalMillis, new RecordViewCallback(this));
    }

    @Override
    public void resetRecord() {
        // hideLoading2 follows only if a recording was running.
        model.stopRecording(new RecordStartCallback(this));
    }

    public CustomIjkExo2MediaPlayer getPlayer() {
        // Null until playAudio has run, and null again after stopPlayback.
        return model.getPlayer();
    }

    @Override
    public void playAudio(Context context, String url) {
        model.playAudio(context, url, new PlayerViewCallback(this));
    }

    @Override
    public void submitRecord(Map<String, String> map, File file) {
        if (getView() != null) {
            // Loading is shown before the request is sent; UploadViewCallback hides it on both
            // success and error.
            getView().showLoading();
        }
        model.uploadRecord(map, file, new UploadViewCallback(this));
    }

    @Override
    public void stopPlayback() {
        model.stopPlayback(new PlaybackViewCallback(this));
    }
}
