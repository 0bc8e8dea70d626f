/*
 * Groups the roles of the chapter-list screen. The model fetches into an HttpCallback, the
 * presenter starts a load from request parameters, and the view receives the loaded DataBean.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class ChapterListContract {
    /**
     * Model 接口
     */
    public interface ChapterListModel extends Releasable {

        /**
         * The reply comes back asynchronously through callback, not as a return value.
         */
        void fetchChapterList(Map<String, String> param, HttpCallback<DataBean> callback);
    }

    public interface ChapterListPresenter extends Marker {

        /**
         * 获取小课列表
         *
         * @param param 参数
         */
        void loadChapterList(Map<String, String> param);
    }

    /**
     * 视图接口
     */
    public interface ChapterListView extends BaseView {

        void onChapterListLoaded(DataBean data);
    }
}
