/*
 * Interfaces for the book topic-detail flow. BookPresenter takes the request parameters, BookModel
 * sends them with a callback, and BookView receives the DataBean through showTopicDetail.
 * SpecialBookPresenterImpl and SpecialBookModelImpl implement the presenter and the model.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class SpecialBookContract {

    public interface BookView extends BaseView {

        void showTopicDetail(DataBean data);
    }

    public interface BookPresenter extends Marker {

        void loadTopicDetail(Map<String, String> requestMap);
    }

    public interface BookModel extends Releasable {

        void loadTopicDetail(Map<String, String> requestMap, HttpCallback<DataBean> callback);
    }
}
