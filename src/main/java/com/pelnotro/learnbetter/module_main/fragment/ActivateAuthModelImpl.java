/*
 * Sends the activation request: the field map is turned into JSON with Gson and sent as the body
 * of a request to user/activateUsersAuth, with the reply forwarded through
 * ActivateAuthForwardCallback.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.HttpRequest;

import java.util.Map;

public class ActivateAuthModelImpl extends ReleasableBase implements ActivateAuthContract.ActivateAuthModel {

    @Override public void activateAuth(Map<String, String> map, HttpCallback<Object> httpCallback) {
        // Gson writes a string map as a flat JSON object, so a map {code=42} goes out as
        // {"code":"42"}.
        HttpManager.with(new HttpRequest("user/activateUsersAuth").jsonBody(GsonUtils.getGson().toJson(map))).execute(new ActivateAuthForwardCallback(this, httpCallback));
    }

}
