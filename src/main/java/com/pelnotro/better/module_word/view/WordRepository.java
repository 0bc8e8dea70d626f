/*
 * Issues the two word-screen requests. Each serializes the parameter map to JSON with Gson, sends
 * it as the body to its endpoint, and wraps the caller's callback in a callback that passes
 * results and errors through unchanged.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.List;
import java.util.Map;

public class WordRepository extends ReleasableBase implements WordContract2.WordModel {

    @Override
    public void getPracticeProgress(Map<String, String> map, HttpCallback<DataBean> callback) {
        HttpRequest request = new HttpRequest("english/practiceProgress");
        // For example, a map holding key unitId with value "3" becomes the body {"unitId":"3"}, so
        // values stay JSON strings even when they look numeric.
        String json = GsonUtils.getGson().toJson(map);
        // setJsonBody returns the request that HttpManager.create takes, so the body must be set
        // within this expression before the call executes.
        HttpManager.create(request.setJsonBody(json)).execute(new PracticeProgressCallback(this, callback));
    }


    @Override
    public void getUntilWordList(Map<String, String> params, HttpCallback<List<DataListBean>> callback) {
        HttpRequest request = new HttpRequest("english/englishWordUntilList");
        // Built the same way as the practice-progress body. Only the endpoint and the callback's
        // result type differ.
        String json = GsonUtils.getGson().toJson(params);
        HttpManager.create(request.setJsonBody(json)).execute(new UntilWordListCallback(this, callback));
    }
}
