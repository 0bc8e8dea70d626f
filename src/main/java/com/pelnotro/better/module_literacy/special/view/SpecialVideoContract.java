package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * The model loads video details as DataBean but object details as an untyped Object, and the view
 * methods mirror that split.
 */
public class SpecialVideoContract {

    public interface Presenter extends Marker {
        void recordObject(Map<String, String> params);
        void recordVideo(Map<String, String> params);
    }
    public interface Model extends Releasable {
        void loadVideoDetail(Map<String, String> params, HttpCallback<DataBean> callback);
        void loadObjectDetail(Map<String, String> params, HttpCallback<Object> callback);
    }
    public interface View2 extends BaseView {
        void showVideoDetail(DataBean data);
        void showObjectDetail(Object data);
    }
}
