package com.pelnotro.better.module_follow.api;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.bean.DataBean;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * View side of the dubbing evaluation (EvaluationPresenter reports here).
 */
public class EvaluationContract {

    public interface EvaluationView extends BaseView {

        void onDubPartLoaded(DataBean result);

        void onDubFinished(Object result);

        void onDraftSaved(DataBean result);

        void onNoAccess(int errorCode);

        void onLastStudyChapterSaved(Object result);

        void onEvaluationStarted(TAIError error);

        void onEvaluationStopped(TAIError error);

        /**
         * Receives the SDK data, result and error together.
         */
        void onEvaluationData(TAIOralEvaluationData data, TAIOralEvaluationRet result, TAIError error);

        void onPlayerPrepared(IMediaPlayer iMediaPlayer);

        void onPlayerCompletion(IMediaPlayer iMediaPlayer);

        void onPlayerReleased();
    }
}
