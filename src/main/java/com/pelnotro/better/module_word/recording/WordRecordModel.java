package com.pelnotro.better.module_word.recording;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.network.request.UploadRequest;
import com.cybevia.android.lib_common.utils.TimerUtils;
import com.pelnotro.better.lib_middle_audio.CustomIjkExo2MediaPlayer;
import com.pelnotro.better.module_word.contract.WordContract;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.cybevia.android.lib_common.callback.RecordCallback;

import java.io.File;
import java.util.Map;

import audio.record.core.manager.AudioRecorder;
import io.reactivex.disposables.Disposable;

/**
 * MVP <strong>Model</strong> layer for the word practice feature.
 * Encapsulates:
 *
 * <ul>
 *   <li>MP3 audio recording via {@link AudioRecorder}, with a timer reporting ticks while
 *       recording.</li>
 *   <li>Audio playback via {@link CustomIjkExo2MediaPlayer}.</li>
 *   <li>Upload of the recorded file to the {@code english/recordStudyEnglishWord} endpoint
 *       together with the caller's parameters.</li>
 * </ul>
 *
 * <p>All action methods accept callback instances from the caller (e.g. a presenter) and
 * forward events back through them.</p>
 */
public class WordRecordModel extends ReleasableBase implements WordContract.RecorderView {

    /**
     * Tick counter shared with RecordTimerTask. It is reset to 0 by stopRecording, not by
     * startRecording.
     */
    float elapsedSeconds = 0F;

    /**
     * Non-null only between startRecording and stopRecording; RecordTimerTask.isActive reads it.
     */
    AudioRecorder recorder;

    private CustomIjkExo2MediaPlayer player;

    /**
     * RecordTimerTask disposes this when the tick limit is reached.
     */
    Disposable timerSubscription;

    @Override
    public void startRecording(int targetCount, long intervalMillis, RecordCallback<File> callback) {
        // Each call reassigns recorder and timerSubscription. The listeners are attached only
        // after start().
        recorder = AudioRecorder.getInstance();
        recorder.init(BaseApplication.getInstance(), false);
        recorder.setFormat(RecordConfig.RecordFormat.MP3);
        recorder.start();
        recorder.setStateListener(new RecordStateCallback(this,callback));
        recorder.setResultListener(new RecordFileCallback(this,callback));
        timerSubscription = TimerUtils.interval(intervalMillis, new RecordTimerTask(this,callback,targetCount,intervalMillis) );
    }


    @Override
    public void uploadRecord(Map<String, String> map, File file, HttpCallback<DataBean> callback) {
        // The file goes in the multipart part named "file", next to the string parameters in map.
        // 30 is passed as the timeout.
        HttpManager.defaultIfNull(new UploadRequest("english/recordStudyEnglishWord")
                .params(map)
                .timeout(30)
                .addFile("file", file))
                .execute(new WordUploadCallback(this,callback));
    }

    public CustomIjkExo2MediaPlayer getPlayer() {
        return player;
    }

    @Override
    public void stopRecording(RecordCallback<File> callback) {
        // The counter is reset even when no recorder exists, so a stop without a start still
        // zeroes it.
        elapsedSeconds = 0;
        if (recorder != null) {
            recorder.stop();
            recorder = null;
            // Fired only when a recording was actually stopped. A repeated stop does nothing
            // beyond the counter reset.
            callback.onStop();
        }
    }

    @Override
    public void playAudio(Context context, String url, PlayerCallback<String> callback) {
        // A new player is created on every call, and the field then points to it. Any previous
        // player is stopped and released first.
        if (player != null) {
            player.stop();
            player.release();
        }
        player = new CustomIjkExo2MediaPlayer(context);
        try {
            player.reset();
            player.setDataSource(url);
            // Once prepared, playback starts and the callback's onPrepared is invoked.
            // onCompletion comes later, from the completion listener.
            player.setOnPreparedListener(mp -> {
                player.start();
                callback.onPrepared(mp);
            });
            player.prepareAsync();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException e) {
            // Setup failures are only printed; the completion listener below is still attached.
            e.printStackTrace();
        }
        if (player != null) {
            player.setOnCompletionListener(callback::onCompletion);
        }
    }

    @Override
    public void stopPlayback(PlayerCallback<String> callback) {
        if (player != null) {
            // onRelease fires before stop and release, and only when a player exists. Afterwards
            // getPlayer returns null.
            callback.onRelease();
            player.stop();
            player.release();
            player = null;
        }
    }

}
