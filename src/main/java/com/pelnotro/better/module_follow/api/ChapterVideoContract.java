package com.pelnotro.better.module_follow.api;

import android.content.Context;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * Chapter-video upload contract. The model reports through HttpCallback. Presenter methods return
 * nothing, so their results reach ChapterVideoView via onRecordUploaded and onProgressUploaded.
 */
public class ChapterVideoContract {
    public interface  RecordProgressListener extends Releasable{
        void uploadRecord(Context context, Map<String, String> params, HttpCallback<Object> callback);
        void uploadProgress(Context context, Map<String, String> params, HttpCallback<Object> callback);
    }
    public interface  UploadPresenterContract extends Marker {
        void uploadRecord(Map<String,String> params,Context context);
        void uploadProgress(Map<String,String> params,Context context);
    }
    public interface  ChapterVideoView extends BaseView {

        void onRecordUploaded(Object object);
        void onProgressUploaded(Object object);
    }
}
