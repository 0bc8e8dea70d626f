package com.pelnotro.better.module_follow.model;

import android.content.Context;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.pelnotro.better.module_follow.api.ChapterVideoContract;

import java.util.Map;

/**
 * 章节视频中层：记录最后学习的课时，保存视频播放进度。
 */
public class RecordProgressModel extends ReleasableBase implements ChapterVideoContract.RecordProgressListener {

    /**
     * {chapterId, classType 1, chapterVideoId}: the video becomes the chapter's last studied class.
     */
    @Override
    public void upload(Context context, Map<String, String> params, HttpCallback<Object> callback) {
        String json = GsonUtils.getGson().toJson(params);
        HttpManager.defaultIfNull(new HttpRequest("chapter/doRecordLastStudyChapterClass").jsonBody(json)).execute(callback);
    }

    /**
     * {chapterId, chapterVideoId, useTime, playProgress, studyStatus}: the play progress in seconds,
     * studyStatus 1 once watched to the end.
     */
    @Override
    public void submit(Context context, Map<String, String> params, HttpCallback<Object> callback) {
        String json = GsonUtils.getGson().toJson(params);
        HttpManager.defaultIfNull(new HttpRequest("chapter/padSaveVideoProgress").jsonBody(json)).execute(callback);
    }
}
