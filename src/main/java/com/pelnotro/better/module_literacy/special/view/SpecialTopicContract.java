/*
 * Interfaces for the topic-detail flow. TopicPresenter takes the request parameters, TopicModel
 * sends them with a callback, and TopicView receives the DataBean through showTopicDetail.
 * SpecialTopicPresenter2 and SpecialTopicModel2 implement the presenter and the model.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class SpecialTopicContract {

    public interface TopicView extends BaseView {

        void showTopicDetail(DataBean data);
    }

    public interface TopicPresenter extends Marker {

        void loadTopicDetail(Map<String, String> requestMap);
    }

    public interface TopicModel extends Releasable {

        void loadTopicDetail(Map<String, String> requestMap, HttpCallback<DataBean> callback);
    }
}
