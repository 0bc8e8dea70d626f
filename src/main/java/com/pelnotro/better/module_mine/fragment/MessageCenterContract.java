/*
 * Groups the view, presenter and model interfaces of the message center. The presenter takes a
 * paging map, and the model fetches a list of DataListBean for it and reports through an HTTP
 * callback. The view receives that list for display.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;
import java.util.Map;

public class MessageCenterContract {

    public interface MessageListView extends BaseView{
        /**
         * 显示消息列表
         */
        void showMessageList(List<DataListBean> list);
    }

    public interface MessageListPresenter extends Marker {
        /**
         * 请求消息列表
         */
        void requestMessageList(Map<String, String> pagingMap);
    }

    public interface MessageListModel extends Releasable{
        /**
         * 获取消息列表
         */
        void fetchMessageList(Map<String, String> pagingMap, HttpCallback<List<DataListBean>> callback);
    }
}
