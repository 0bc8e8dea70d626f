/*
 * Declares three callback roles for special-book data as nested interfaces with no code linking
 * them. One is a view that receives a DataBean. One is a releasable requester that fetches a
 * DataBean from a parameter map. One is a marker-typed submitter that passes detail parameters.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * 专项书籍的数据请求、参数提交与数据接收接口
 */

public class SpecialBookCallbacks {
    public interface DataReceiver extends BaseView {
        void onDataReceived(DataBean dataBean);
    }

    public interface DataRequester extends Releasable {
        /**
         * The result comes back through the callback, not as a return value.
         */
        void request(Map<String, String> params, HttpCallback<DataBean> callback);
    }

    public interface ParamsSubmitter extends Marker {
        void loadDetail(Map<String, String> params);
    }
}
