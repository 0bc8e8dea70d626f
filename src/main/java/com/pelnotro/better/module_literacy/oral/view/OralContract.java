/*
 * Groups the three roles of the catalog screen. The model fetches the catalog with a parameter map
 * and reports to an HttpCallback, the presenter's loadCatalog drives that fetch, and the view's
 * showData receives the resulting DataBean.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class OralContract {

    public interface OralModel extends Releasable {
        void fetchCatalog(Map<String, String> params, HttpCallback<DataBean> callback);
    }

    public interface OralView extends BaseView {
        void showData(DataBean data);
    }

    public interface OralPresenter extends Marker {
        void loadCatalog(Map<String,String> params);
    }

}
