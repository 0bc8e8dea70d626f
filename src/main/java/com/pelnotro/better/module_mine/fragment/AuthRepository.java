/*
 * Sends the auth query to user/getPersionAuth and reports back through AuthCallback.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;

import java.util.Map;

public class AuthRepository extends ReleasableBase implements PersonageContract.AuthModel {

    @Override
    public void fetchAuth(Map<String, String> cond, HttpCallback<DataBean> callback) {
        ErrorResult errorResult = new ErrorResult("user/getPersionAuth");
        // Unlike most PersonageRepository calls, cond goes as request params, not as a JSON body.
        HttpManager.newCall(errorResult).params(cond).enqueue(new AuthCallback(this, callback));
    }
}
