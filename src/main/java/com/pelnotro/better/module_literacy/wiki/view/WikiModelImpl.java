/*
 * Performs the wiki video request. The parameter map becomes a JSON body sent to the
 * home/wikiVideoList path through HttpManager. The result reaches the caller's callback by way of
 * WikiModelCallback.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class WikiModelImpl extends ReleasableBase implements WikiContract.WikiModel {
    @Override
    public void requestWikiVideos(Map<String, String> params, HttpCallback<DataBean> callback) {
        // Gson turns the map into a flat JSON object, for example {"pageSize":"20","pageNum":"1"}.
        HttpManager.request(new HttpRequest("home/wikiVideoList")
                .setJsonBody(GsonUtils.getGson().toJson(params))
        )
                .execute(new WikiModelCallback(this, callback));
    }
}
