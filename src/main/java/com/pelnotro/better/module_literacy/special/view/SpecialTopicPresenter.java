/*
 * Loads topic detail for its view: it shows loading when a view is attached, then asks its
 * SpecialTopicModel with a SpecialTopicViewCallback that reports back to that view.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class SpecialTopicPresenter extends Presenter<HuibenDetailContract.View2> implements HuibenDetailContract.Presenter {

  private SpecialTopicModel model = new SpecialTopicModel();

  @Override public void loadDetail(Map<String, String> params) {
    if (getView() != null) {
      getView().showLoading();
    }
    model.loadDetail(params, new SpecialTopicViewCallback(this));
  }
}
