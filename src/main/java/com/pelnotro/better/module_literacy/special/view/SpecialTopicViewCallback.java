/*
 * Hands the topic request's outcome to the presenter's current view: success hides loading and
 * calls showDetail, while an error hides loading and shows the code and message. If no view is
 * attached when the result arrives, nothing happens.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class SpecialTopicViewCallback extends HttpCallback<DataBean> {
  final SpecialTopicPresenter presenter;

  SpecialTopicViewCallback(SpecialTopicPresenter presenterRef) {
    presenter = presenterRef;
  }

  @Override public void onSuccess(DataBean data) {
    if (presenter.getView() != null) {
      presenter.getView().hideLoading();
      presenter.getView().showDetail(data);
    }
  }

  @Override public void onError(int code, String msg) {
    if (presenter.getView() != null) {
      presenter.getView().hideLoading();
      presenter.getView().showMessage(code, msg);
    }
  }
}
