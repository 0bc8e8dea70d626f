/*
 * Pairs three interfaces for one screen. The data source fetches one DataBean through an
 * HttpCallback and can be released. The view shows that DataBean. The presenter takes request
 * parameters as a string map.
 */
package com.pelnotro.better.module_literacy.contract2;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class RecordContract {

    public interface RecordDataSource extends Releasable {

        void fetchRecord(Map<String, String> params, HttpCallback<DataBean> callback);
    }

    public interface RecordViewContract extends BaseView {

        void showRecord(DataBean data);
    }

    public interface RecordPresenterContract extends Marker {

        void requestQuestion(Map<String, String> params);

    }
}
