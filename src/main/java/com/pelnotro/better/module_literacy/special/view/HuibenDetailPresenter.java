/*
 * Starts a detail load: shows the view's loading state if a view is attached, then hands the
 * parameters to its own model with a HuibenViewCallback that reports back to the view.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class HuibenDetailPresenter extends Presenter<SpecialBookCallbacks.DataReceiver> implements SpecialBookCallbacks.ParamsSubmitter {

  private HuibenDetailModel model = new HuibenDetailModel();

  @Override public void loadDetail(Map<String, String> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    model.request(params, new HuibenViewCallback(this));
  }
}
