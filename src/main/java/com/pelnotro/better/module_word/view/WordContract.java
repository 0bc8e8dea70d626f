/*
 * Groups the contracts of the grade flow: the presenter loads a word list from a parameter map,
 * the model fetches grade data and reports through an HttpCallback, and the view displays the
 * returned DataBean.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class WordContract {

  public interface WordListPresenter extends Marker {

    void loadWordList(Map<String, String> params);
  }

  public interface GradeModel extends Releasable {

    void fetchGrade(Map<String, String> params, HttpCallback<DataBean> callback);
  }

  public interface GradeView extends BaseView {

    void showGrade(DataBean response);
  }
}
