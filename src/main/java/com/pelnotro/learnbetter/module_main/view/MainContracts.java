/*
 * Groups three interfaces for the main screen: view callbacks that receive a DataBean or an
 * untyped result, error or progress value, and two request sets keyed by String parameter maps.
 * One set only triggers requests (a Marker). The other hands each response to an HttpCallback and
 * extends Releasable.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class MainContracts {

    public interface MainView extends BaseView {
        void showDataBean(DataBean dataBean);

        void showResult(Object data);

        void showError(Object data);

        void showProgress(Object data);
    }

    public interface MainMapRequests extends Marker {
        void sendSilentRequest(Map<String, String> paramsMap);

        void loadOverview(Map<String, String> paramsMap);

        void commitRecord(Map<String, String> paramsMap);

        void refreshStatus(Map<String, String> paramsMap);
    }

    public interface MainDataRequests extends Releasable {
        void postMapRequest(Map<String, String> paramsMap, HttpCallback<Object> callback);

        void fetchMapRequest(Map<String, String> paramsMap, HttpCallback<Object> callback);

        void queryMapRequest(Map<String, String> paramsMap, HttpCallback<Object> callback);

        /**
         * The only request whose callback is typed to DataBean; the other three deliver Object.
         */
        void fetchDataBean(Map<String, String> paramsMap, HttpCallback<DataBean> callback);
    }
}
