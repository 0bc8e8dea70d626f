/*
 * Declares the MVP contract for loading an error-question list: the presenter takes a request map,
 * the model fetches a DataBean for it and reports through an HttpCallback, and the view receives
 * the result in showErrorQuestions.
 */
package com.pelnotro.better.module_textbook.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class ErrorQuestionContract
{
    public interface ErrorQuestionView extends BaseView
    {
        void  showErrorQuestions(DataBean dataBean);
    }

    public interface   ErrorQuestionPresenter extends Marker
    {
        void loadErrorQuestions(Map<String, String> map);


    }

    public interface ErrorQuestionModel   extends Releasable
    {
        void fetchErrorQuestions(Map<String, String> map, HttpCallback<DataBean> callback);
    }
}
