/*
 * Groups the three roles of the chapter-detail screen. The model fetches into an HttpCallback, the
 * presenter starts a load from request parameters, and the view receives the loaded DataBean.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class ChapterDetailContract {
    /**
     * Model 接口
     */
    public interface ChapterDetailModel extends Releasable {

        /**
         * The reply arrives asynchronously through callback; nothing is returned.
         */
        void fetchChapterDetail(Map<String, String> param, HttpCallback<DataBean> callback);
    }

    /**
     * presenter 控制器
     */
    public interface ChapterDetailPresenter extends Marker {

        void loadChapterDetail(Map<String, String> param);
    }

    /**
     * V视图接口
     */
    public interface ChapterDetailView extends BaseView {

        void onChapterDetailLoaded(DataBean data);
    }
}
