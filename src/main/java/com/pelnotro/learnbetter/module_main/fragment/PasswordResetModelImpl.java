/*
 * Sends the set-password request: the field map is turned into JSON with Gson and sent as the body
 * of a request to user/setUsersPwd, with the reply forwarded through PasswordResetForwardCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class PasswordResetModelImpl extends ReleasableBase implements PasswordResetContract.PasswordResetModel {

    @Override public void setPassword(Map<String, String> map, HttpCallback<Object> httpCallback) {
        // A string map is written as a flat JSON object, so {a=1, b=2} goes out as
        // {"a":"1","b":"2"}.
        HttpManager.with(new HttpRequest("user/setUsersPwd").jsonBody(GsonUtils.getGson().toJson(map))).execute(new PasswordResetForwardCallback(this, httpCallback));
    }
}
