/*
 * Sends the catalog request by serialising the parameter map to JSON and using it as the body of a
 * request to the mentalArithmetic/mentalArithmeticCatalogNew path. It subscribes a
 * CallbackForwarder so the result reaches the caller's callback.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class OralModelImpl extends ReleasableBase implements OralContract.OralModel{
    @Override
    public void fetchCatalog(Map<String,String> request, HttpCallback<DataBean> callback) {
        HttpRequest httpRequest = new HttpRequest("mentalArithmetic/mentalArithmeticCatalogNew");
        // An empty map, as sent when no grade id is given, becomes the JSON body {}.
        String params = GsonUtils.getGson().toJson(request);
        HttpManager.defaultIfNull(httpRequest.setBody(params)).subscribe(new CallbackForwarder(this,callback));
    }
}
