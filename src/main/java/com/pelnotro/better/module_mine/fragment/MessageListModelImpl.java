/*
 * Fetches the message-center list. The paging map is serialized to JSON with the shared Gson
 * instance and sent as the body of a "user/messageCenter" request through HttpManager. The reply
 * is relayed to the caller's callback through a forwarder.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.List;
import java.util.Map;

public class MessageListModelImpl extends ReleasableBase implements MessageCenterContract.MessageListModel {
    @Override
    public void fetchMessageList(Map<String, String> pagingMap, HttpCallback<List<DataListBean>> callback) {
        // Every value is a string, so a map {page=2} becomes the body {"page":"2"}.
        HttpManager.request(new HttpRequest("user/messageCenter").jsonBody(GsonUtils.getGson().toJson(pagingMap)))
                .execute(new MessageListCallbackForwarder(this ,callback));
    }
}
