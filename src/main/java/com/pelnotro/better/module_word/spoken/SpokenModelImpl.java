/*
 * Fetches the practice chapter list over HTTP. The parameter map is turned into JSON with Gson and
 * sent as the JSON body of a request to the practice/practiceChapterListPad path.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class SpokenModelImpl extends ReleasableBase implements SpokenContract.SpokenModel {
    @Override
    public void fetchPracticeList(Map<String, String> map, HttpCallback<DataBean> dataBeanHttpCallback) {
        String json = GsonUtils.getGson().toJson(map);
        // The caller's callback is wrapped in a SpokenModelCallbackForwarder, which passes it the
        // same DataBean or error.
        HttpManager.defaultIfNull(new HttpRequest("practice/practiceChapterListPad").setJsonBody(json))
                .execute(new SpokenModelCallbackForwarder(this, dataBeanHttpCallback));
    }
}
