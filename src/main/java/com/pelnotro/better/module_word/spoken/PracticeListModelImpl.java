/*
 * Model for the practice part list. It serializes the parameter map to JSON with the shared Gson
 * and sends it as the body of a request to the practice/practicePartList path through HttpManager.
 * A PracticeListModelCallback subscribed to that request hands the result to the caller's
 * callback.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class PracticeListModelImpl extends ReleasableBase implements SpokenPracticeContracts.PracticeListModel {

    @Override
    public void requestPracticeParts(Map<String, String> map, HttpCallback<DataBean> callback) {
        HttpManager.execute(new HttpRequest("practice/practicePartList")
                .body(GsonUtils.getGson().toJson(map)))
                .subscribe(new PracticeListModelCallback(this, callback));
    }
}
