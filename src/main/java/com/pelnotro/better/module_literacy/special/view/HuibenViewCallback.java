/*
 * Delivers the detail request's outcome to the presenter's current view: success hides loading and
 * passes the data to onDataReceived, while an error hides loading and shows the code and message.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class HuibenViewCallback extends HttpCallback<DataBean> {
  final HuibenDetailPresenter presenter;

  HuibenViewCallback(HuibenDetailPresenter presenterRef) {
    presenter = presenterRef;
  }

  @Override public void onSuccess(DataBean data) {
    // The view is looked up when the result arrives; with no view attached then, the result is
    // dropped.
    if (presenter.getView() != null) {
      presenter.getView().hideLoading();
      presenter.getView().onDataReceived(data);
    }
  }

  @Override public void onError(int code, String msg) {
    if (presenter.getView() != null) {
      presenter.getView().hideLoading();
      presenter.getView().showMessage(code, msg);
    }
  }
}
