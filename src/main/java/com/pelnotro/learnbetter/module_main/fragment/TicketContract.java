package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * 契约
 */
public class TicketContract {
    /**
     * 需要实现
     */
    public interface TicketView extends BaseView {
        /**
         * 票据已加载
         * @param data 加载的数据
         */
        void onTicketLoaded(DataBean data);
    }

    /**
     * 票据模型
     */
    public interface TicketModel extends Releasable {
        /**
         * 抓取票据
         * @param map 参数
         * @param callback 回调
         */
        void fetchTicket(Map<String, String> map, HttpCallback<DataBean> callback);
    }

    /**
     * 票据展示者的契约
     */
    public interface TicketPresenterContract extends Marker {
        /**
         * 请求票据
         */
        void requestTicket(Map<String, String> params);
    }
}
