/*
 * Fetches topic detail for SpecialBookPresenterImpl. It adds the parameter map to an ErrorResult
 * request for home/specialTopicDetail and executes it. BookTopicDetailCallback relays success or
 * error to the caller's callback unchanged.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class SpecialBookModelImpl extends ReleasableBase implements SpecialBookContract.BookModel {

    @Override
    public void loadTopicDetail(Map<String, String> requestMap, HttpCallback<DataBean> callback) {
        // The model has no fields, so calls are independent.
        HttpManager.defaultIfNull(new ErrorResult("home/specialTopicDetail"))
                .addParams(requestMap)
                .execute(new BookTopicDetailCallback(this, callback));
    }
}
