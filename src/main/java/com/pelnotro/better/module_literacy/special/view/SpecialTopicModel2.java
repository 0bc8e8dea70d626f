/*
 * Fetches topic detail for SpecialTopicPresenter2. It adds the parameter map to an ErrorResult
 * request for home/specialTopicDetail and executes it. TopicDetailCallback relays success or error
 * to the caller's callback unchanged.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class SpecialTopicModel2 extends ReleasableBase implements SpecialTopicContract.TopicModel {

    @Override
    public void loadTopicDetail(Map<String, String> requestMap, HttpCallback<DataBean> callback) {
        // Same request path as SpecialBookModelImpl, and no state is kept between calls.
        HttpManager.defaultIfNull(new ErrorResult("home/specialTopicDetail"))
                .addParams(requestMap)
                .execute(new TopicDetailCallback(this, callback));
    }
}
