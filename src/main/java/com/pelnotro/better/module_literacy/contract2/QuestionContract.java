/*
 * Groups three interfaces for one screen. The data source has two fetch methods that report back
 * through HttpCallback, and it can also be released. The view receives either a list or a single
 * DataBean. The presenter takes its requests as string maps.
 */
package com.pelnotro.better.module_literacy.contract2;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;
import java.util.Map;

public class QuestionContract {

    public interface QuestionDataSource extends Releasable {

        /**
         * Results arrive asynchronously through the callback rather than as a return value, so
         * callers must not expect data when the call returns.
         */
        void fetchQuestionRecord(Map<String, String> params, HttpCallback<DataBean> callback);

        void fetchQuestionList(Map<String, String> params, HttpCallback<List<DataListBean>> callback);

    }

    public interface QuestionViewContract extends BaseView {

        void showQuestionList(List<DataListBean> list);

        void showQuestionResult(DataBean data);
    }

    public interface QuestionPresenterContract extends Marker {

        void submitAnswers(Map<String, String> params);

        void queryAnswers(Map<String, String> params);

    }
}
