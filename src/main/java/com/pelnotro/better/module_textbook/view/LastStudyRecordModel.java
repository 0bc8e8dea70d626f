/*
 * Reports the last studied chapter. It posts the map as a JSON body to the chapter record endpoint
 * and relays the reply to the caller's callback through RecordCallback.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class LastStudyRecordModel extends ReleasableBase implements HomeworkContract.HomeworkModel {

    //上报记录最后一次的学习章节
    @Override
    public void loadHomework(Map<String, String> map, HttpCallback<Object> callback) {
        // Each map entry becomes a string field of the JSON object via the shared Gson instance.
        HttpRequest httpRequest = new HttpRequest("chapter/doRecordLastStudyChapterClass").jsonBody(GsonUtils.getGson().toJson(map));
        HttpManager.request(httpRequest).execute(new RecordCallback(this, callback));
    }

}
