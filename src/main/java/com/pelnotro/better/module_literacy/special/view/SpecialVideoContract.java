/*
 * Defines the video-album screen's roles. A presenter loads album detail and records an album from
 * parameter maps, and a releasable model performs both requests with typed HTTP callbacks. A view
 * receives the detail as a DataBean and the record result as a plain Object.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class SpecialVideoContract {

    public interface VideoPresenter extends Marker {
        void recordSpecialAlbum(Map<String, String> params);
        void loadAlbumDetail(Map<String, String> params);
    }
    public interface Model extends Releasable {
        void loadAlbumDetail(Map<String, String> params, HttpCallback<DataBean> callback);
        void recordSpecialAlbum(Map<String, String> params, HttpCallback<Object> callback);
    }
    public interface View2 extends BaseView {
        void showAlbumDetail(DataBean data);
        void onRecordResult(Object data);
    }
}
