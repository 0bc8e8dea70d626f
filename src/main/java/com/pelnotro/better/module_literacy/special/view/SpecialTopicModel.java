/*
 * Requests special-topic detail by sending the caller's parameters to home/specialTopicDetail. A
 * SpecialTopicForwardCallback passes the success data, or the error code and message, back to the
 * caller's callback, and the class fills the Model role of HuibenDetailContract.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class SpecialTopicModel extends ReleasableBase implements HuibenDetailContract.Model {

  @Override public void loadDetail(Map<String, String> params, HttpCallback<DataBean> callback) {
    HttpManager.defaultIfNull(new ErrorResult("home/specialTopicDetail"))
               .params(params)
               .execute(new SpecialTopicForwardCallback(this, callback));
  }
}
