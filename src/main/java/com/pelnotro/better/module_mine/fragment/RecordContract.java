/*
 * Declares the view, presenter and model roles of the oral arithmetic record screen.
 * RecordPresenterImpl implements the presenter and shows loading before each request.
 * RecordModelImpl sends the parameters to mentalArithmetic/getMouthRecord, and the view receives
 * the result in showRecord.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.Map;

/**
 * describe: 口算练习
 */
public class RecordContract {
    public interface RecordView extends BaseView {
        void showRecord(DataBean dataBean);
    }

    public interface RecordPresenter extends Marker {
        /**
         * @param map 请求参数
         */
        void fetchRecords(Map<String, String> map);
    }

    public interface RecordModel extends Releasable {
        /**
         * @param map      请求参数
         * @param callback HttpCallback
         */
        void loadMouthRecord(Map<String, String> map, HttpCallback<DataBean> callback);
    }
}
