package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.base.ReleasableBase;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.request.ErrorResult;
import com.cybevia.android.lib_common.request.HttpRequest;
import com.cybevia.android.lib_common.http.mode.GsonUtils;

import java.util.Map;

/**
 * Maps each contract method to one endpoint. Stat, checkAccountAuth and checkRegisterStatus send
 * the map as params. versionInfo sends it serialized as a JSON body.
 */
public class SplashRemoteDataSource extends ReleasableBase implements MainContracts.MainDataRequests {


    /**
     * Goes to padAddr/stat, which carries the GPS upload.
     */
    @Override
    public void postMapRequest(Map<String, String> parameters, HttpCallback<Object> httpCallback) {
        HttpManager.defaultIfNull(new ErrorResult("padAddr/stat"))
                .params(parameters)
                .execute(new StatRepoCallback(this, httpCallback));
    }

    /**
     * Goes to user/checkAccountAuth, the check for study access.
     */
    @Override
    public void fetchMapRequest(Map<String, String> parameters, HttpCallback<Object> httpCallback) {
        HttpManager.defaultIfNull(new ErrorResult("user/checkAccountAuth"))
                .params(parameters)
                .execute(new AccountAuthRepoCallback(this, httpCallback));
    }

    /**
     * Goes to user/checkRegisterStatus, the check for login type.
     */
    @Override
    public void queryMapRequest(Map<String, String> parameters, HttpCallback<Object> httpCallback) {
        HttpManager.defaultIfNull(new ErrorResult("user/checkRegisterStatus"))
                .params(parameters)
                .execute(new DelegatingRequestCallback(this, httpCallback));
    }

    @Override
    public void fetchDataBean(Map<String, String> parameters, HttpCallback<DataBean> httpCallback) {
        HttpManager.defaultIfNull(new HttpRequest("user/versionInfo").jsonBody(GsonUtils.getGson().toJson(parameters)))
                .execute(new VersionInfoRepoCallback(this, httpCallback));
    }

}
