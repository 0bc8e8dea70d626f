/*
 * Turns the grade request result into view calls for WordListPresenterImpl: it hides loading, then
 * shows either the grade or the error code and message.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class GradeCallbackPresenter extends HttpCallback<DataBean> {
  final WordListPresenterImpl presenter;

  GradeCallbackPresenter(WordListPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(DataBean dataBean) {
    // The view may be detached by the time the response arrives; the result is then dropped,
    // including the loading change.
    if (presenter.getView() != null) {
      presenter.getView().hideLoading();
      presenter.getView().showGrade(dataBean);

    }
  }

  @Override
  public void onError(int code, String msg) {
    if (presenter.getView() != null) {
      presenter.getView().hideLoading();
      presenter.getView().showMessage(code, msg);
    }
  }
}
