/*
 * Declares the three roles of the wiki video screen: the view displays a DataBean, the model
 * fetches one from a parameter map and reports through an HttpCallback, and the presenter sits
 * between them.
 */
package com.pelnotro.better.module_literacy.wiki.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class WikiContract {

    public interface WikiView extends BaseView {
        void showWikiVideos(DataBean data);
    }

    public interface WikiModel extends Releasable {
        void requestWikiVideos(Map<String, String> params, final HttpCallback<DataBean> callback);
    }

    public interface WikiPresenter extends Marker {
        void loadWikiVideos(Map<String, String> params);
    }
}
