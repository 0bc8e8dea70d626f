/*
 * Groups the three interfaces of the ticket and student-relations flow. UserPresenter methods
 * start requests, UserDataSource performs them and reports through HttpCallback, and UserView
 * receives the results through showTicket and showStudentRelations. The data source extends
 * Releasable and the presenter extends Marker.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.BaseView;
import com.cybevia.android.lib_common.base.Marker;
import com.cybevia.android.lib_common.base.Releasable;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;
import java.util.Map;

public class UserContract {

    public interface UserView extends BaseView {
        void showTicket(DataBean bean);
        void showStudentRelations(List<DataListBean> data);
    }

    public interface UserPresenter extends Marker {
        void loadTicket(Map<String, String> params);
        void loadStudentRelations(Map<String, String> param);

    }

    public interface UserDataSource extends Releasable {
        void requestTicket(Map<String, String> params, HttpCallback<DataBean> callback);
        void requestStudentRelations(Map<String, String> param, HttpCallback<List<DataListBean>> callback);
    }
}
