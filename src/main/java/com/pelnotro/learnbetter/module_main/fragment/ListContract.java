/*
 * Declares the view, model and presenter interfaces of a list screen. The presenter's
 * requestDataList and requestSubmit take parameter maps. A ListModel turns these into
 * fetchDataList and submitData calls that answer through HttpCallback. The view then receives
 * onDataListLoaded or onDataSubmitted.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;
import java.util.Map;

public class ListContract {

    /**
     * 需要实现
     */
    public interface ListView extends BaseView {
        /**
         * 数据列表已加载
         * @param data 加载的数据
         */
        void onDataListLoaded(List<DataListBean> data);

        /**
         * Receives the untyped result of a submission, matching the HttpCallback<Object> that
         * ListModel.submitData answers through.
         */
        void onDataSubmitted(Object data);
    }

    /**
     * 列表模型
     */
    public interface ListModel extends Releasable {
        /**
         * 获取数据列表
         * @param map 参数
         * @param callback 回调
         */
        void fetchDataList(Map<String, String> map, HttpCallback<List<DataListBean>> callback);

        /**
         * 提交数据
         * @param map 参数
         * @param callback 回调
         */
        void submitData(Map<String, String> map, HttpCallback<Object> callback);
    }

    /**
     * 列表展示者的契约
     */
    public interface ListPresenterContract extends Marker {
        /**
         * 请求数据列表
         */
        void requestDataList(Map<String, String> params);

        /**
         *
         * 提交数据
         *
         * @param params 参数
         */
        void requestSubmit(Map<String, String> params);
    }
}
