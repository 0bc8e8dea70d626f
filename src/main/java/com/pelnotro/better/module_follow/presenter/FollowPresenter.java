/*
 * Presenter for the follow report screen: each method forwards to one FollowReportModel with a
 * callback bound to this presenter, which reports back to the view attached at that moment. Only
 * getScore shows loading, and ScoreCallback hides it on success or error.
 */
package com.pelnotro.better.module_follow.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_follow.api.FollowContract2;
import com.pelnotro.better.module_follow.model.FollowReportModel;

import java.util.Map;

public class FollowPresenter extends Presenter<FollowContract2.FollowView> implements FollowContract2.FollowPresenterContract {

    /**
     * Built in the constructor; every call goes through it.
     */
    private FollowReportModel model;

    public FollowPresenter(){
        model = new FollowReportModel();
    }

    @Override
    public void stopAudio() {
        model.stopAudio(new FollowInitCallback(this));
    }

    @Override
    public void playAudio(Context context, String wavPath) {
        model.playAudio(context, wavPath,new PlayerStateCallback(this));
    }

    @Override
    public void getScore(Map<String, String> params) {
        if(getView()!=null){
            getView().showLoading();
        }
        model.getScore(params, new ScoreCallback(this));
    }
}
