/*
 * Sends the two login requests. login sends the map as a Gson-built JSON body to user/login, while
 * checkAccount passes it as parameters to user/checkAccountAuth. Replies go through
 * LoginForwardCallback and CheckAccountForwardCallback respectively.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class LoginModelImpl extends ReleasableBase implements LoginContract.LoginModel {

    @Override public void login(Map<String, String> map, HttpCallback<Object> httpCallback) {
        HttpManager.with(new HttpRequest("user/login").jsonBody(GsonUtils.getGson().toJson(map))).execute(new LoginForwardCallback(this, httpCallback));
    }

    @Override public void checkAccount(Map<String, String> map, HttpCallback<Object> httpCallback) {
        // The account check follows the same ErrorResult plus params pattern as the course-list
        // fetch, not the JSON-body pattern used by login.
        HttpManager.with(new ErrorResult("user/checkAccountAuth")).params(map).execute(new CheckAccountForwardCallback(this, httpCallback));
    }
}
