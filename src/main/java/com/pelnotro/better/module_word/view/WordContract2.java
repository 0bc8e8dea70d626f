/*
 * Groups the three interfaces of a model-view-presenter split for the word screen. The model runs
 * the practice-progress and unit word list requests, the presenter starts them with a parameter
 * map, and the view receives the results.
 */
package com.pelnotro.better.module_word.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;
import java.util.Map;

public class WordContract2 {

    /**
     * WordRepository implements this and sends each map as a JSON body.
     */
    public interface WordModel extends Releasable {

        void getPracticeProgress(Map<String, String> map, HttpCallback<DataBean> callback);

        void getUntilWordList(Map<String, String> params, HttpCallback<List<DataListBean>> callback);
    }

    /**
     * Results arrive through the presenter callbacks, which call hideLoading before either show
     * method.
     */
    public interface WordView extends BaseView {

        void showPracticeProgress(DataBean result);

        void showUntilWordList(List<DataListBean> result);
    }

    /**
     * WordPresenterImpl implements this; each load call shows loading first.
     */
    public interface WordPresenter extends Marker {

        void loadPracticeProgress(Map<String,String> map);

        void loadUntilWordList(Map<String, String> params);
    }
}
