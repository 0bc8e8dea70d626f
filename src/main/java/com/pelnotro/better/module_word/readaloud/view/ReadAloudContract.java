/*
 * Groups the view, presenter and model interfaces of the read-aloud chapter list. The view shows
 * the list, the presenter loads it from a parameter map, and the model fetches it and reports back
 * through an HttpCallback<DataBean>. The implementations chain view to presenter to model, and
 * results flow back through callbacks.
 */
package com.pelnotro.better.module_word.readaloud.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class ReadAloudContract {
    public interface ReadAloudView extends BaseView {
        /**
         * 显示课程列表
         *
         * @param dataBean
         */
        void showChapterList(DataBean dataBean);
    }

    public interface ReadAloudPresenter extends Marker {

        /**
         * 加载课程列表
         *
         * @param map
         */
        void loadChapterList(Map<String, String> map);
    }

    /**
     * Besides fetching, the model must be Releasable; ReadAloudModelImpl gets this from
     * ReleasableBase.
     */
    public interface ReadAloudModel extends Releasable {
        /**
         * 获取课程列表
         *
         * @param map
         * @param dataBeanHttpCallback
         */
        void fetchChapterList(Map<String,String> map,HttpCallback<DataBean> dataBeanHttpCallback);
    }
}
