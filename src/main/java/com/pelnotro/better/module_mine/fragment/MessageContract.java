/*
 * Groups the view, presenter and model interfaces of the message list. The presenter's
 * requestMessages takes request parameters, the model's fetchMessages reports a DataBean through
 * an HttpCallback, and the view receives that DataBean in showMessage.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

public class MessageContract {
    public interface MessageView extends BaseView {
        void showMessage(DataBean dataBean);
    }

    public interface MessagePresenter extends Marker {
        void requestMessages(Map<String, String> map);
    }

    public interface MessageModel extends Releasable {
        /**
         * @param map 请求参数
         */
        void fetchMessages(Map<String, String> map, HttpCallback<DataBean> callback);
    }
}
