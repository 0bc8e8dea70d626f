/*
 * Relays a DataBean request's success data, or its error code and message, unchanged to the
 * wrapped callback; the model reference is kept alongside it.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class HuibenForwardCallback extends HttpCallback<DataBean> {
  final HuibenDetailModel model;
  final HttpCallback callback;

  HuibenForwardCallback(HuibenDetailModel modelRef, HttpCallback cb) {
    model = modelRef;
    callback = cb;
  }

  @Override public void onSuccess(DataBean data) {
    callback.onSuccess(data);
  }

  @Override public void onError(int code, String msg) {
    callback.onError(code, msg);
  }
}
