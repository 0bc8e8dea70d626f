package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

/**
 * Model for AuthPresenter. Each call sends one request and reports back through the given
 * callback.
 */
public class AuthModelImpl extends ReleasableBase implements AuthContracts.AuthModelContract {

    @Override
    public void checkAccountAuth(Map<String, String> p, HttpCallback<Object> callback) {
        // Sends the caller's params to user/checkAccountAuth. The result reaches callback through
        // AccountAuthCallback, which also receives this model.
        HttpManager.newRequest(new ErrorResult("user/checkAccountAuth")).params(p).execute(new AccountAuthCallback(this,callback));
    }
}
