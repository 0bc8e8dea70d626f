/*
 * Declares the three roles of the record-and-assess screen. The model does the network work
 * (scoring upload, info fetch, sentence submission, last-chapter save) plus audio playback and
 * recording, each reporting through a callback. The presenter exposes the same operations without
 * callbacks, and the view receives outcomes as loaded info, scoring JSON, submissions, access
 * errors, recording progress and player events.
 */
package com.pelnotro.better.module_follow.api;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.callback.RecordCallback;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Record-and-assess contract (English dubbing): a model with callbacks, a view for results, and a
 * callback-free presenter.
 */
public class FollowAssessmentContract {
   public interface RecordModelContract extends Releasable {

        /**
         * Sends the recording to the outside scoring service with the reference text. The answer
         * is the service's raw JSON.
         */
        void uploadRecord(String content, File file, HttpCallback<String> callback);

        /**
         * Answers with a DataBean built from the given request parameters.
         */
        void fetchInfo(Map<String, String> params, HttpCallback<DataBean> callback);

        /**
         * Saves one scored sentence with its recording; isLast closes the dubbing.
         */
        void submitRead(Map<String, String> params, File file, boolean isLast, HttpCallback<DataBean> callback);

        void saveLastStudyChapter(Context context, Map<String, String> params, HttpCallback<Object> callback);

        /**
         * Playback and stopAudio share the PlayerCallback type, so one callback instance can serve
         * both calls.
         */
        void playAudio(Context context, String path, PlayerCallback<String> callback);

        void stopAudio(PlayerCallback<String> callback);

        /**
         * @param seconds 录音时长, 单位s
         * @param interval 计时间隔，单位ms
         */
        void startRecord(int seconds, long interval, RecordCallback<File> callback);

        /**
         * Reports through the same RecordCallback type as startRecord, which delivers the recorded
         * File.
         */
        void stopRecord(RecordCallback<File> callback);
    }

    public interface FollowEnglishContractView extends BaseView {

        void onInfoLoaded(DataBean dataBean);

        void onRecordUploaded(String result);

        void onReadSubmitted(DataBean dataBean);

        /**
         * Gets a numeric error code rather than a message.
         */
        void onNoAccess(int errorCode);

        void onLastStudyChapterSaved(Object object);

        /**
         * Receives the finished recording as a File, matching the File type the recording
         * callbacks carry.
         */
        void onRecordFinished(File file);

        void onVolumeChanged(float seconds);

        void onRecordDuration(int limit);

        void onRecordError(String error);

        void onRecordStopped();

        void onPlayerPrepared(IMediaPlayer iMediaPlayer);

        void onPlayerCompletion(IMediaPlayer iMediaPlayer);

        void onPlayerReleased();
    }

    /**
     * Mirrors RecordModelContract without callbacks; submitRead gains a Context, and
     * saveLastStudyChapter moves its Context from first to last argument.
     */
    public interface RecordPresenterContract extends Marker {

        void uploadRecord(String content, File file);

        void fetchInfo(Map<String, String> params);

        void submitRead(Map<String, String> params, File file, boolean isLast, Context context);

        void saveLastStudyChapter(Map<String, String> params, Context context);

        void playAudio(Context context, String path);

        void stopAudio();

        void startRecord(int seconds, long interval);

        void stopRecord();
    }
}
