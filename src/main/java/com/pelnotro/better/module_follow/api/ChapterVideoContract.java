package com.pelnotro.better.module_follow.api;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * Chapter-video contract. The model reports through HttpCallback. Presenter methods return
 * nothing, so their results reach ChapterVideoView via onUploadSuccess and onSubmitSuccess.
 */
public class ChapterVideoContract {
    public interface  RecordProgressListener extends Releasable{
        /** Records the video as the chapter's last studied class. */
        void upload(Context context, Map<String, String> params, HttpCallback<Object> callback);
        /** Saves the play progress of the video. */
        void submit(Context context, Map<String, String> params, HttpCallback<Object> callback);
    }
    public interface  UploadPresenterContract extends Marker {
        void upload(Map<String,String> params,Context context);
        void submit(Map<String,String> params,Context context);
    }
    public interface  ChapterVideoView extends BaseView {

        void onUploadSuccess(Object object);
        void onSubmitSuccess(Object object);
    }
}
