/*
 * Presenter for the dub and oral-evaluation screen: each public method hands its arguments to one
 * DubFollowModel along with a new callback bound to this presenter. That callback later pushes the
 * result to whatever view is attached at that time. stopEvaluation and the network fetch and save
 * methods open the loading indicator first, and their callbacks close it. startEvaluation,
 * playAudio, stopAudio and saveLastStudyChapter show no loading.
 */
package com.pelnotro.better.module_follow.presenter;

import android.content.Context;

import com.cybevia.android.lib_common.base.Presenter;
import com.pelnotro.better.module_follow.api.EvaluationContract;
import com.pelnotro.better.module_follow.api.FollowContract;
import com.pelnotro.better.module_follow.model.DubFollowModel;

import java.util.Map;

public class EvaluationPresenter extends Presenter<EvaluationContract.EvaluationView> implements FollowContract.EvaluationPresenterContract {

    /**
     * Created once in the constructor and shared by every call.
     */
    private DubFollowModel model;

    public EvaluationPresenter() {
        model = new DubFollowModel();
    }

    @Override
    public void startEvaluation(Context context, float scoreCoeff, String refText, int serverType) {
        model.startEvaluation(context, scoreCoeff, refText, serverType, new OralEvaluationCallback(this));
    }

    @Override
    public void stopEvaluation(Context context) {
        if(getView() != null){
            getView().showLoading();
        }
        // Its callback hides the loading shown just above once the SDK reports the stop.
        model.stopEvaluation(context, new OralEvaluationErrorCallback(this));
    }

    @Override
    public void playAudio(Context context, String audioPath) {
        model.playAudio(context, audioPath, new PlayerCallback(this));
    }

    @Override
    public void stopAudio() {
        model.stopAudio(new PreloadCallback(this));
    }

    @Override
    public void fetchDubPart(Map<String, String> params) {
        if(getView() != null){
            getView().showLoading();
        }
        model.fetchDubPart(params,new DetailCallback(this));
    }

    @Override
    public void finishDub(Map<String, String> params, Context context) {
        if(getView() != null){
            getView().showLoading();
        }
        model.finishDub(params, new SaveCallback(this));
    }

    @Override
    public void saveDraft(Map<String, String> params,Context context,boolean dubType) {
        if(getView() != null){
            getView().showLoading();
        }
        // dubType is passed to the model unchanged; the callback's onError sends code 2000 to
        // onNoAccess instead of showMessage.
        model.saveDraft(params,new ListCallback(this),dubType);
    }

    @Override
    public void saveLastStudyChapter(Map<String, String> params, Context context) {
        model.saveLastStudyChapter(context,params,new RefreshCallback(this));
    }
}
