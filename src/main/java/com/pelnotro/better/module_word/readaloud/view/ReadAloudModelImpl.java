/*
 * Fetches the read-aloud chapter list over HTTP. The parameter map is turned into JSON with Gson
 * and sent as the JSON body of a request to the pad/video/padReadVideoChapterList path.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class ReadAloudModelImpl extends ReleasableBase implements ReadAloudContract.ReadAloudModel {
    @Override
    public void fetchChapterList(Map<String, String> map, HttpCallback<DataBean> dataBeanHttpCallback) {
        // An empty map, which is what ReadAloudUnitListActivity sends, becomes the JSON object {}.
        String json = GsonUtils.getGson().toJson(map);
        // The caller's callback is wrapped in a ModelCallbackForwarder, which passes it the same
        // DataBean or error.
        HttpManager.defaultIfNull(new HttpRequest("pad/video/padReadVideoChapterList").setJsonBody(json))
                .execute(new ModelCallbackForwarder(this,dataBeanHttpCallback));
    }
}
