package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * Groups the three roles of one detail screen: a presenter taking request parameters, a releasable
 * model performing the request with an HTTP callback for a DataBean, and a view that receives the
 * resulting data.
 */
public class HuibenDetailContract {

    public interface Presenter extends Marker {
        void loadDetail(Map<String, String> params);
    }
    public interface Model extends Releasable {
        void loadDetail(Map<String, String> params, HttpCallback<DataBean> callback);
    }
    public interface View2 extends BaseView {
        void showDetail(DataBean data);
    }
}
