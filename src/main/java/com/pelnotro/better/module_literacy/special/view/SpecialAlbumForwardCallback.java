/*
 * Passes a DataBean request's success data, or its error code and message, unchanged to the
 * callback it wraps; it is built with a SpecialVideoModel reference that it keeps alongside.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class SpecialAlbumForwardCallback extends HttpCallback<DataBean> {
  final SpecialVideoModel model;
  final HttpCallback callback;

  SpecialAlbumForwardCallback(SpecialVideoModel modelRef, HttpCallback cb) {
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
