/*
 * Fetches the behavior list. The caller's paging map is turned into JSON with the shared Gson
 * instance and sent as the body of a "user/behaviorList" request through HttpManager. The outcome
 * goes back to the caller's callback through a forwarding wrapper.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class BehaviorModelImpl extends ReleasableBase implements MessageContract.MessageModel {
    @Override
    public void fetchMessages(Map<String, String> pagingMap, HttpCallback<DataBean> callback) {
        // Each map entry becomes a string-valued JSON field, so a map {page=1} is sent as the body
        // {"page":"1"}.
        HttpManager.request(new HttpRequest("user/behaviorList").jsonBody(GsonUtils.getGson().toJson(pagingMap)))
                .execute(new BehaviorCallbackForwarder(this ,callback));
    }
}
