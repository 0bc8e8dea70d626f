/*
 * Delivers the outcome of an error-question fetch to the presenter's view. On success it hides the
 * loading state and shows the data; on error it hides the loading state and shows the code and
 * message.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ErrorQuestionPresenterCallback extends HttpCallback<DataBean> {
   final ErrorQuestionPresenterImpl presenter;

   ErrorQuestionPresenterCallback(ErrorQuestionPresenterImpl presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onSuccess(DataBean dataBean) {
      // The view may be detached by the time the response arrives, so each branch checks getView
      // for null and drops the result if it is.
      if (this.presenter.getView() != null) {
         this.presenter.getView().hideLoading();
         this.presenter.getView().showErrorQuestions(dataBean);
      }

   }

   @Override
   public void onError(int code, String msg) {
      if (this.presenter.getView() != null) {
         this.presenter.getView().hideLoading();
         this.presenter.getView().showMessage(code, msg);
      }

   }
}
