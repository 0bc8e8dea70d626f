/*
 * Declares the view, presenter and model interfaces of a practice-list screen. The presenter loads
 * the list from a parameter map, the model fetches it and reports a DataBean or an error through
 * HttpCallback, and the view shows the result. SpokenPresenterImpl and SpokenModelImpl implement
 * the presenter and model sides.
 */
package com.pelnotro.better.module_word.spoken;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class SpokenContract {
    public interface SpokenView extends BaseView {
        /**
         * 显示课程列表
         * @param dataBean
         */
        void showPracticeList(DataBean dataBean);
    }

    public interface SpokenPresenter extends Marker {

        /**
         * 加载课程列表
         * @param map
         */
        void loadPracticeList(Map<String, String> map);
    }

    public interface SpokenModel extends Releasable {
        /**
         * 获取课程列表
         * @param map
         * @param dataBeanHttpCallback
         */
        void fetchPracticeList(Map<String, String> map, HttpCallback<DataBean> dataBeanHttpCallback);
    }
}
