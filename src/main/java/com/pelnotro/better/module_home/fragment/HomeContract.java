/*
 * Groups the interfaces for saving the last-studied module. The view shows loading and receives
 * the saved result. The presenter takes the request map, and the model sends it over HTTP with a
 * callback.
 */
package com.pelnotro.better.module_home.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class HomeContract {

    public interface RecordPresenter extends Marker {

        void saveLastStudy(Map<String, String> map);

    }

    public interface RecordView extends BaseView {

        void onRecordSaved(Object dto);

    }

    public interface RecordModel extends Releasable {

        void saveLastStudy(Map<String, String> map, HttpCallback<Object> callback);

    }



}
