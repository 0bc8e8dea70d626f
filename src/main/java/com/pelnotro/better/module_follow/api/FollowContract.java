package com.pelnotro.better.module_follow.api;

import android.content.Context;

import com.tencent.taisdk.TAIError;
import com.tencent.taisdk.TAIOralEvaluationData;
import com.tencent.taisdk.TAIOralEvaluationRet;
import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.header.PlayerCallback;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Oral-evaluation contract. EvaluationModel takes explicit callbacks. The presenter offers the
 * same operations without them and reports through EvaluationView.
 */
public class FollowContract {
    public interface EvaluationModel extends Releasable {

        void prepareEvaluation(Context mContext, OralEvaluationCallback callback);

        /**
         * Results arrive through the supplied OralEvaluationCallback, not a return value.
         */
        void startEvaluation(Context mContext, float second, String text, int zhORen, OralEvaluationCallback callback);

        void updateRecord(Context context, Map<String,String>map, HttpCallback<Object> callback);

        void playAudio(Context context,String recordPath, PlayerCallback<String> callback);

        void stopPlayer(PlayerCallback<String> callback);

        void likeRecord(Map<String,String> mediaId,HttpCallback<Object> callback);

        /**
         * paging is passed through unchanged. Its meaning is left to the implementation.
         */
        void loadRecordList(Map<String,String> mediaId,HttpCallback<DataBean> callback,boolean paging);

        void loadScoreReport(Map<String,String>mediaId,HttpCallback<DataBean> callback);
    }

    /**
     * Mirrors EvaluationModel minus callbacks, plus a Context on the calls that need it.
     */
    public interface EvaluationPresenterContract extends Marker{

        void stopPlayer();

        void prepareEvaluation(Context mContext);

        void startEvaluation(Context mContext, float second, String text, int zhORen);

        void updateRecord(Map<String,String>map, Context context);

        void likeRecord(Map<String,String>map);

        void loadRecordList(Map<String,String>map, Context context,boolean paging);

        void playAudio(Context context,String recordPath);

        void loadScoreReport(Map<String,String>map, Context context);

    }

    public  interface EvaluationView  extends BaseView {

        /**
         * Receives the SDK data, result and error together, matching
         * OralEvaluationCallback.onEvaluationResult.
         */
        void onEvaluationResult(TAIOralEvaluationData taiOralEvaluationData, TAIOralEvaluationRet response, TAIError error);

        void onStartResult(TAIError taiError);

        void onStopResult(TAIError taiError);

        void onRecordStarted();

        void onRecordUpdated(Object object);

        void onRecordLiked(Object object);

        void onMessage(int msg);

        void onPlayerPrepared(IMediaPlayer iMediaPlayer);
        void onPlayerCompleted(IMediaPlayer iMediaPlayer);

        void onRecordListLoaded(DataBean dataBean);

        void onScoreReportLoaded(DataBean dataBean);

    }

}
