/*
 * Sends the three login-screen requests, each to its own endpoint (user/checkAccountAuth,
 * home/getIsFirstToIndex, home/padHome) with the caller's params, wrapped in ErrorResult. Each
 * caller callback is wrapped in a forwarder that receives this model and passes success and error
 * through unchanged. The class declares no fields of its own.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class LoginModelImpl extends ReleasableBase implements LoginContracts.HomeModelContract {
    @Override
    public void checkAccountAuth(Map<String, String> p, HttpCallback<Object> callback) {
        HttpManager.newRequest(new ErrorResult("user/checkAccountAuth")).params(p).execute(new AccountAuthCallback(this,callback));
    }

    @Override
    public void checkIsFirstToIndex(Map<String, String> p, HttpCallback<Object> callback) {
        HttpManager.newRequest(new ErrorResult("home/getIsFirstToIndex")).params(p).execute(new FirstIndexCallback(this,callback));
    }

    @Override
    public void padHome(Map<String, String> p, HttpCallback<DataBean> callback) {
        HttpManager.newRequest(new ErrorResult("home/padHome")).params(p).execute(new PadHomeCallback(this,callback));
    }
}
