/*
 * Implements the list model with two requests. fetchDataList sends the map as request parameters
 * to user/getCourseANdVersion, and submitData sends it as a Gson-built JSON body to
 * user/initTextbook. Each wraps the caller's callback in a forwarding callback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.List;
import java.util.Map;

public class CourseRepository extends ReleasableBase implements ListContract.ListModel {

    @Override
    public void fetchDataList(Map<String, String> map, HttpCallback<List<DataListBean>> httpCallback) {
        // Built from ErrorResult rather than HttpRequest, and the map goes in through params
        // instead of a JSON body.
        HttpManager.with(new ErrorResult("user/getCourseANdVersion")).params(map).execute(new ListForwardCallback(this, httpCallback));
    }

    @Override
    public void submitData(Map<String, String> map, HttpCallback<Object> httpCallback) {
        HttpManager.with(new HttpRequest("user/initTextbook").jsonBody(GsonUtils.getGson().toJson(map))).execute(new SubmitForwardCallback(this, httpCallback));
    }
}
