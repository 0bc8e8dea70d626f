/*
 * Sends the record query. The parameter map is serialized to JSON with the shared Gson instance
 * and sent as the body of a request to mentalArithmetic/getMouthRecord through HttpManager, and
 * ForwardingCallback relays the response to the caller's callback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class RecordModelImpl extends ReleasableBase implements RecordContract.RecordModel {

    @Override
    public void loadMouthRecord (Map<String, String> map, HttpCallback<DataBean> callback) {
        HttpManager.defaultIfNull(
                new HttpRequest("mentalArithmetic/getMouthRecord").setJson(GsonUtils.getGson().toJson(map)))
                .execute(new ForwardingCallback(this, callback));
    }
}
