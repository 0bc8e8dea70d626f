/*
 * Serves as the network callback for GradeModelImpl.fetchGrade and forwards each success, and each
 * error with its code and message, unchanged to the caller's callback.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class GradeCallbackAdapter extends HttpCallback<DataBean> {
  final GradeModelImpl model;

  final HttpCallback callback;

  GradeCallbackAdapter(GradeModelImpl model, HttpCallback callback) {
    this.model = model;
    this.callback = callback;
  }

  @Override
  public void onSuccess(DataBean dataBean) {
    callback.onSuccess(dataBean);
  }

  @Override
  public void onError(int code, String msg) {
    callback.onError(code, msg);
  }
}
