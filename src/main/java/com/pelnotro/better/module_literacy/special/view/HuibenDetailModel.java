/*
 * Fetches picture-book detail by sending the caller's parameter map to the home/huibenDetail
 * request. A HuibenForwardCallback passes the success data, or the error code and message,
 * unchanged to the caller's callback, which makes this the request step that HuibenDetailPresenter
 * relies on.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class HuibenDetailModel extends ReleasableBase implements SpecialBookCallbacks.DataRequester {

  @Override public void request(Map<String, String> params, HttpCallback<DataBean> callback) {
    HttpManager.defaultIfNull(new ErrorResult("home/huibenDetail"))
               .params(params)
               .execute(new HuibenForwardCallback(this, callback));
  }
}
