/*
 * Declares the model and presenter for dubbing with oral evaluation. The model fetches and
 * finishes dub parts, starts and stops a speech evaluation that reports through
 * OralEvaluationCallback, plays audio, saves drafts and saves the last studied chapter, each with
 * an explicit callback.
 */
package com.pelnotro.better.module_follow.api;

import android.content.Context;

import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * Oral-evaluation contract. Model takes explicit callbacks. The presenter offers the same
 * operations without them and reports through EvaluationContract.EvaluationView.
 */
public class FollowContract {
    public interface Model extends Releasable {

        void fetchDubPart(Map<String, String> params, HttpCallback<DataBean> callback);

        void finishDub(Map<String, String> params, HttpCallback<Object> callback);

        /**
         * Results arrive on the callback's onStartEvaluation, onEvaluationData and
         * onStopEvaluation, each a no-op unless overridden.
         */
        void startEvaluation(Context context, float scoreCoeff, String refText, int serverType, OralEvaluationCallback callback);

        void stopEvaluation(Context context, OralEvaluationCallback callback);

        void playAudio(Context context, String path, PlayerCallback<String> callback);

        void stopAudio(PlayerCallback<String> callback);

        /**
         * dubType follows the callback here, while the presenter's saveDraft puts it after the
         * Context.
         */
        void saveDraft(Map<String, String> params, HttpCallback<DataBean> callback, boolean dubType);

        void saveLastStudyChapter(Context context, Map<String, String> params, HttpCallback<Object> callback);
    }

    /**
     * Mirrors Model minus callbacks, plus a Context on the calls that need it.
     */
    public interface EvaluationPresenterContract extends Marker {

        void startEvaluation(Context context, float scoreCoeff, String refText, int serverType);

        void stopEvaluation(Context context);

        void playAudio(Context context, String audioPath);

        void stopAudio();

        void fetchDubPart(Map<String, String> params);

        /**
         * Unlike the model's finishDub, this takes a Context.
         */
        void finishDub(Map<String, String> params, Context context);

        void saveDraft(Map<String, String> params, Context context, boolean dubType);

        void saveLastStudyChapter(Map<String, String> params, Context context);
    }
}
