/*
 * Remote model for password reset. Each call serializes the parameter map to JSON with the Gson
 * from GsonUtils and uses it as the request body. It runs the request through HttpManager against
 * a user endpoint and subscribes a forwarding callback that hands the outcome to the caller's
 * callback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

/**
 *
 * 重置密码远程数据
 *
 */

public class ResetPasswordRemoteModel extends ReleasableBase implements ResetPasswordContract.ResetPasswordModel {

    @Override
    public void requestSmsCode(Map<String, String> params, HttpCallback<DataBean> callback) {
        // Sent to user/getSmsCode, with results returned through SmsCodeForwardCallback.
        HttpManager.execute(new HttpRequest("user/getSmsCode")
                .setBody(GsonUtils.getGson().toJson(params)))
                .subscribe(new SmsCodeForwardCallback(this, callback));
    }

    @Override
    public void resetPassword(Map<String, String> params, HttpCallback<Object> callback) {
        HttpManager.execute(new HttpRequest("user/resetPwd").setBody(GsonUtils.getGson().toJson(params)))
                .subscribe(new ResetPasswordForwardCallback(this, callback));
    }
}
