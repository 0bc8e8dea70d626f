/*
 * Model for the course report list. fetchCourseList serializes the parameter map to JSON with
 * Gson, sends it as the JSON body of a user/selectReportByCourseId request, and wraps the caller's
 * callback in ReportListCallback, which forwards both outcomes.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.List;
import java.util.Map;

public class ReportModel extends ReleasableBase implements CourseListContract.CourseListModel {

    @Override
    public void fetchCourseList(Map<String, String> params, HttpCallback<List<DataListBean>> callback) {
        HttpManager.request(new HttpRequest("user/selectReportByCourseId")
                .setJson(GsonUtils.getGson().toJson(params))).execute(new ReportListCallback(this,callback));
    }
}
