/*
 * Sends the five user requests through HttpManager. Each method builds a request for a path of the
 * form user/<name>, executes it, and wraps the caller's callback in a callback made for that
 * endpoint. That wrapper forwards success and error unchanged.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class UserApiImpl extends ReleasableBase implements UserApiContracts.UserApi {
    @Override
    public void smsCodeRegister(Map<String, String> param, HttpCallback<DataBean> callback) {
        // The parameter map is turned into JSON with the shared Gson instance and sent as the
        // request body; getSmsCode, checkRegister and smsCodeLogin below follow the same pattern.
        HttpManager.defaultIfNull(new HttpRequest("user/smsCodeRegister")
                .setJsonBody(GsonUtils.getGson().toJson(param)))
                .execute(new SmsCodeRegisterCallback(this, callback));
    }

    @Override
    public void checkAccountAuth(Map<String, String> param, HttpCallback<Object> callback) {
        // Unlike the other four, this call builds an ErrorResult and passes the map through params
        // rather than as a JSON body.
        HttpManager.defaultIfNull(new ErrorResult("user/checkAccountAuth"))
                .params(param)
                .execute(new CheckAccountAuthCallback(this, callback));
    }

    @Override
    public void getSmsCode(Map<String, String> param, HttpCallback<DataBean> callback) {
        HttpManager.defaultIfNull(new HttpRequest("user/getSmsCode")
                .setJsonBody(GsonUtils.getGson().toJson(param)))
                .execute(new SmsCodeCallback(this, callback));
    }

    @Override
    public void checkRegister(Map<String, String> param, HttpCallback<Object> callback) {
        HttpManager.defaultIfNull(new HttpRequest("user/checkRegister")
                .setJsonBody(GsonUtils.getGson().toJson(param)))
                .execute(new RegisterCheckCallback(this, callback));
    }

    @Override
    public void smsCodeLogin(Map<String, String> param, HttpCallback<Object> callback) {
        HttpManager.defaultIfNull(new HttpRequest("user/smsCodeLogin")
                .setJsonBody(GsonUtils.getGson().toJson(param)))
                .execute(new SmsCodeLoginCallback(this, callback));
    }
}
