/*
 * Builds a request for each profile operation and enqueues it through HttpManager. Each request
 * uses its own callback class, which only forwards to the caller's callback. Most methods
 * serialize cond with the shared Gson into a JSON body. fetchReportList sends params instead, and
 * fetchMessages sends a multipart upload. No state is kept between calls, so their order does not
 * matter.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.network.request.UploadRequest;

import java.util.List;
import java.util.Map;

public class PersonageRepository extends ReleasableBase implements MineApiContract.MineRequestApi {

    @Override
    public void fetchSubjectList(Map<String, String> cond, HttpCallback<List<DataListBean>> callback) {
        // The JSON body is sent to user/schoolList, and SchoolListCallback passes the returned
        // list through.
        HttpRequest schoolListHttpRequest = new HttpRequest("user/schoolList");
        HttpManager.newCall(schoolListHttpRequest.jsonBody(GsonUtils.getGson().toJson(cond)))
                .enqueue(new SchoolListCallback(this, callback));
    }

    @Override
    public void submitFeedback(Map<String, String> cond, HttpCallback<Object> callback) {
        // The JSON body is sent to chapter/clearLastStudyChapterId, and the untyped result comes
        // back as Object.
        HttpRequest clearChapterHttpRequest = new HttpRequest("chapter/clearLastStudyChapterId");
        HttpManager.newCall(clearChapterHttpRequest.jsonBody(GsonUtils.getGson().toJson(cond)))
                .enqueue(new ClearChapterCallback(this, callback));
    }

    @Override
    public void fetchUserInfo(Map<String, String> cond, HttpCallback<DataBean> callback) {
        // Sends cond as JSON to user/getSmsCode.
        HttpRequest smsCodeHttpRequest = new HttpRequest("user/getSmsCode");
        HttpManager.newCall(smsCodeHttpRequest.jsonBody(GsonUtils.getGson().toJson(cond)))
                .enqueue(new SmsCodeCallback(this, callback));
    }

    @Override
    public void fetchStudyInfo(Map<String, String> cond, HttpCallback<DataBean> callback) {
        // Sends cond as JSON to user/updateUserInfo.
        HttpRequest updateUserInfoHttpRequest = new HttpRequest("user/updateUserInfo");
        HttpManager.newCall(updateUserInfoHttpRequest.jsonBody(GsonUtils.getGson().toJson(cond)))
                .enqueue(new UpdateUserInfoCallback(this, callback));
    }

    @Override
    public void fetchReportList(Map<String, String> cond, HttpCallback<List<DataListBean>> callback) {
        ErrorResult courseListErrorResult = new ErrorResult("user/getCourseANdVersion");
        // Sends cond as query params to user/getCourseANdVersion, and the result comes back as a
        // list.
        HttpManager.newCall(courseListErrorResult).params(cond).enqueue(new CourseListCallback(this, callback));
    }

    @Override
    public void fetchMessages(Map<String, String> parms, HttpCallback<DataBean> onCallback) {
        UploadRequest modifyHeadImgUploadRequest = new UploadRequest("user/modifyHeadImg");
        // The headImg entry is read as a file path and attached under the part name file. The
        // whole map, headImg included, also goes as params. A missing headImg gives a null path,
        // and the File constructor throws NullPointerException.
        HttpManager.newCall(modifyHeadImgUploadRequest.addFile("file", new HeadImgFile(this, parms.get("headImg"))))
                .params(parms).enqueue(new ModifyHeadImgCallback(this, onCallback));
    }

    @Override
    public void fetchSettings(Map<String, String> cond, HttpCallback<DataBean> onCallback) {
        HttpRequest userInfoHttpRequest = new HttpRequest("user/getUserInfo");
        // Sends cond as JSON to user/getUserInfo.
        HttpManager.newCall(userInfoHttpRequest.jsonBody(GsonUtils.getGson().toJson(cond)))
                .enqueue(new UserInfoCallback(this, onCallback));
    }
}
