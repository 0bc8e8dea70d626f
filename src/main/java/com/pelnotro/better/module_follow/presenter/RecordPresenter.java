/*
 * Presenter for the follow-reading screen: recording, playback, uploads and reads all go through
 * one FollowModel. Each call passes a new callback bound to this presenter, which reports back to
 * the view attached when the result arrives. The network calls and stopRecord show loading first.
 * startRecord, audio playback and saveLastStudyChapter show none.
 */
package com.pelnotro.better.module_follow.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_follow.api.FollowAssessmentContract;
import com.pelnotro.better.module_follow.model.FollowModel;

import java.io.File;
import java.util.Map;

public class RecordPresenter extends Presenter<FollowAssessmentContract.FollowEnglishContractView> implements FollowAssessmentContract.RecordPresenterContract {

    /**
     * Created once in the constructor and used by every call.
     */
    private FollowModel model;

    public RecordPresenter() {
        model = new FollowModel();
    }

    @Override
    public void uploadRecord(String content, File file) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.uploadRecord(content, file, new TextCallback(this));
    }

    @Override
    public void stopRecord() {
        if (getView() != null) {
            getView().showLoading();
        }
        // RecordStopCallback reports the stop to the view through onRecordStopped.
        model.stopRecord(new RecordStopCallback(this));
    }

    @Override
    public void fetchInfo(Map<String, String> params) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.fetchInfo(params, new InfoCallback(this));
    }


    @Override
    public void startRecord(int seconds, long interval) {
        // seconds and interval are passed through unchanged; RecordCallback forwards each result,
        // volume tick, time-up and error event to the view.
        model.startRecord(seconds, interval, new RecordCallback(this));
    }

    @Override
    public void submitRead(Map<String, String> params, File file,boolean isLast,Context context) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.submitRead(params, file,isLast,new ReadCallback(this));
    }

    @Override
    public void stopAudio() {
        model.stopAudio(new CompleteCallback(this));
    }

    @Override
    public void playAudio(Context context,String path) {
        model.playAudio(context,path, new PlaybackCallback(this));
    }

    @Override
    public void saveLastStudyChapter(Map<String, String> params, Context context) {
        model.saveLastStudyChapter(context,params,new ErrorCallback(this));
    }
}
