/*
 * Relays the HTTP result of the error-question request to the callback it was built with, passing
 * the success data, or the error code and message, through unchanged.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ErrorQuestionModelCallback extends HttpCallback<DataBean> {
   final ErrorQuestionModelImpl repository;
   final HttpCallback callback;

   ErrorQuestionModelCallback(ErrorQuestionModelImpl model, HttpCallback callback) {
      this.repository = model;
      this.callback = callback;
   }

   @Override
   public void onSuccess(DataBean dataBean) {
      this.callback.onSuccess(dataBean);
   }

   @Override
   public void onError(int code, String msg) {
      this.callback.onError(code, msg);
   }
}
