/*
 * Declares the contracts for the mine module's profile area as three nested interfaces. Action
 * calls take a string-to-string parameter map and return nothing. Request calls take the same map
 * plus an HttpCallback typed to the expected response. View callbacks receive those same response
 * types: DataBean for single records, List<DataListBean> for lists, and Object for the feedback
 * submission result.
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

public class MineApiContract {

    /**
     * Each post takes only parameters and neither returns a value nor accepts a callback, so no
     * result comes back through this interface.
     */
    public interface MineActionApi extends Marker {

        void postSubjectRecord(Map<String, String> params);

        void postStudyRecord(Map<String, String> params);

        void postSignIn(Map<String, String> params);

        void postProfile(Map<String, String> params);

        void postReport(Map<String, String> params);

        void postFeedback(Map<String, String> params);

        void postLogout(Map<String, String> params);
    }

    /**
     * Every call hands its outcome to the HttpCallback instead of returning it; Releasable lets
     * holders release the implementation.
     */
    public interface MineRequestApi extends Releasable {

        void fetchStudyInfo(Map<String, String> params, HttpCallback<DataBean> callback);

        void fetchUserInfo(Map<String, String> params, HttpCallback<DataBean> callback);

        void fetchMessages(Map<String, String> params, HttpCallback<DataBean> callback);

        void fetchReportList(Map<String, String> params, HttpCallback<List<DataListBean>> callback);

        void fetchSubjectList(Map<String, String> params, HttpCallback<List<DataListBean>> callback);

        void submitFeedback(Map<String, String> params, HttpCallback<Object> callback);

        void fetchSettings(Map<String, String> params, HttpCallback<DataBean> callback);
    }

    public interface MineView extends BaseView {

        void showUserInfo(DataBean dataBean);

        void showStudyInfo(DataBean dataBean);

        void showSubjectList(List<DataListBean> dataListBeans);

        void showProfile(DataBean dataBean);

        void showReportList(List<DataListBean> dataListBeans);

        void showSettings(DataBean dataBean);

        void showResult(Object responseBody);

    }
}
