/*
 * Network model for the directory writing flow. It serializes the parameter map to JSON with the
 * shared Gson instance and posts it to pad/word/specialWordProgress through HttpManager. A
 * DirectoryModelCallback relays the outcome to the caller's callback.
 */
package com.pelnotro.better.module_literacy.literacy.dialog;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

/**
 * 目录书写
 */
public class DirectoryModel extends ReleasableBase implements LiteracyDirectoryContract.Model {
    @Override
    public void fetchWordProgress(final Map<String, String> params, final HttpCallback<Object> callback) {
        HttpManager.newCall(new HttpRequest("pad/word/specialWordProgress").setJson(GsonUtils.getGson().toJson(params))).enqueue(new DirectoryModelCallback(this, callback));
    }
}
