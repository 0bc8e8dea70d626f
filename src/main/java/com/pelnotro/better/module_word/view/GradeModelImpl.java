/*
 * Serializes the parameter map with the shared Gson into a JSON body and enqueues it as a request
 * to english/queryGradeNew. The outcome reaches the caller's callback through
 * GradeCallbackAdapter.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class GradeModelImpl extends ReleasableBase implements WordContract.GradeModel {

  @Override
  public void fetchGrade(Map<String, String> params, HttpCallback<DataBean> callback) {
    // An empty map is sent as the body {}.
    HttpRequest httpRequest = new HttpRequest("english/queryGradeNew")
        .jsonBody(GsonUtils.getGson().toJson(params));
    HttpManager.defaultIfNull(httpRequest).enqueue(
        new GradeCallbackAdapter(this, callback));
  }
}
