package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class HuibenViewCallback extends HttpCallback<DataBean> {
  final HuibenDetailPresenter activityRef;

  HuibenViewCallback(HuibenDetailPresenter presenterRef) {
    activityRef = presenterRef;
  }

  @Override public void onSuccess(DataBean data) {
    // The view may have detached before the response arrives; the result is then dropped and
    // loading is not hidden.
    if (activityRef.getView() != null) {
      activityRef.getView().hideLoading();
      activityRef.getView().onDataReceived(data);
    }
  }

  @Override public void onError(int code, String msg) {
    if (activityRef.getView() != null) {
      activityRef.getView().hideLoading();
      activityRef.getView().showMessage(code, msg);
    }
  }
}
