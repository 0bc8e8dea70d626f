package com.pelnotro.better.module_follow.api;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.zlw.main.recorderlib.recorder.a_2;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Record-and-assess contract: a model with callbacks, a view for results, and a callback-free
 * presenter.
 */
public class FollowAssessmentContract {
   public interface RecordModelContract extends Releasable {



        /**
         * Sends a file and answers with DataBean. submitRecord sends only the map and answers with
         * a plain Object.
         */
        void submitRecordFile(Map<String, String> map, File file, HttpCallback<DataBean> callback);

        /**
         * Takes both a file and a page flag alongside the request map.
         */
        void loadRecordList(Map<String, String> map, File file, boolean page, HttpCallback<DataBean> callback);

        void loadRecordInfo(Map<String, String> map, HttpCallback<DataBean> callback);

        void submitRecord(Context context, Map<String, String> map, HttpCallback<Object> callback);

        void playAudio(Context context,String recordPath, PlayerCallback<String> callback);

        /**
         * @param duration 录音时长, 单位ms
         * @param timeOut 录音超时时间，单位ms
         */
        void startRecord(int duration, long timeOut, a_2<File> callback);

        void stopRecord(a_2<File> callback);

        void stopPlayer(PlayerCallback<String> callback);

        void likeRecord(Map<String, String> map, HttpCallback<Object> callback);

        /**
         * The eSign string goes along with the file. The answer is a String.
         */
        void uploadFile(String eSign, File file, HttpCallback<String> callback);



    }


    /**
     * onUploadSuccess and onUploadFailed each take an eSign string, separate from the other result
     * callbacks.
     */
    public interface FollowEnglishContractView extends BaseView {
        void onRecordStarted();
        void onRecordStopped();

        void onRecordInfoLoaded(DataBean dataBean);

        void onTimeChanged(int time);

        void onRecordSubmitted(int type);

        void onRecordFileReady(File file);
        void onRecordUpdated(Object object);
        void onRecordLiked(Object object);

        void onRecordListLoaded(DataBean dataBean);

        void onMyRecordListLoaded(DataBean dataBean);

        void onRecordDuration(float second);

        void onPlayerPrepared(IMediaPlayer iMediaPlayer);
        void onPlayerCompleted(IMediaPlayer iMediaPlayer);

        void onUploadSuccess(String eSign);

        void onUploadFailed(String eSign);

    }


    /**
     * Same operations as RecordModelContract without callbacks. Results reach
     * FollowEnglishContractView instead.
     */
    public interface RecordPresenterContract extends Marker {


        void loadRecordList(Map<String, String> map, File file,boolean page, Context context);

        void loadRecordInfo(Map<String, String> map);

        void submitRecord(Map<String, String> map, Context context);

        void playAudio(Context context,String recordPath);

        void startRecord(int duration, long timeOut);

        void stopPlayer();
        void stopRecord();

        void uploadFile(String eSig, File file);

    }
}
