/*
 * Serves the question screen's two remote reads. Each method serialises its parameter map to JSON
 * with Gson and sets it as the body of a request to its own mentalArithmetic path. It then
 * subscribes a wrapper that forwards the reply unchanged to the caller's callback.
 */
package com.pelnotro.better.module_literacy.model;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.pelnotro.better.module_literacy.contract2.QuestionContract;

import java.util.List;
import java.util.Map;

public class QuestionRepository extends ReleasableBase implements QuestionContract.QuestionDataSource {

    @Override
    public void fetchQuestionRecord(Map<String, String> params, HttpCallback<DataBean> callback) {
        // The record reply is a single DataBean, so it goes through RecordCallbackWrapper.
        HttpManager.defaultIfNull(new HttpRequest("mentalArithmetic/mouthQuestionRecord")
                .setBody(GsonUtils.getGson().toJson(params))).subscribe(new RecordCallbackWrapper(this, callback));
    }

    @Override
    public void fetchQuestionList(Map<String, String> params, HttpCallback<List<DataListBean>> callback) {
        // The list reply is a List of DataListBean, so it goes through ListCallbackWrapper
        // instead.
        HttpManager.defaultIfNull(new HttpRequest("mentalArithmetic/mouthQuestion")
                .setBody(GsonUtils.getGson().toJson(params))).subscribe(new ListCallbackWrapper(this, callback));

    }
}
