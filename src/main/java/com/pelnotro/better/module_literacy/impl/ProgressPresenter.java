/*
 * Implements WordProgressContract's presenter with one request: loadWordProgress serialises the
 * caller's map to JSON with Gson and posts it to word/wordProgress through HttpManager.
 * ProgressCallback then forwards the reply or the error to the caller.
 */
package com.pelnotro.better.module_literacy.impl;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.pelnotro.better.module_literacy.contract.WordProgressContract;

import java.util.Map;

public class ProgressPresenter extends ReleasableBase implements WordProgressContract.Presenter {


    @Override
    public void loadWordProgress(Map<String, String> data, HttpCallback<Object> callback) {
        HttpManager.defaultIfNull(new HttpRequest("word/wordProgress")
                .jsonBody(GsonUtils.getGson().toJson(data)))
                .execute(new ProgressCallback(this, callback));
    }
}
