/*
 * Sends the last-study record. The map is serialized to JSON with the shared Gson and posted as
 * the body of a home/doRecordLastStudyModule request through HttpManager. The response is relayed
 * to the caller through RecordModelCallback.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class RecordModelImpl extends ReleasableBase implements HomeContract.RecordModel {

    @Override
    public void saveLastStudy(Map<String, String> map, HttpCallback<Object> callback) {

        HttpManager.defaultIfNull(new HttpRequest("home/doRecordLastStudyModule").jsonBody(GsonUtils.getGson().toJson(map))).execute(new RecordModelCallback(this, callback));
    }

}
