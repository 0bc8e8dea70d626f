package com.cybevia.android.lib_common.request;

import com.cybevia.android.lib_common.network.service.HttpService;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/** Params request: GET path with the params as query. */
public class ErrorResult extends ApiResult<ErrorResult> {

    public ErrorResult(String path) {
        super(path);
    }

    @Override
    protected Observable<ResponseBody> call(HttpService service) {
        return service.getQuery(path, params);
    }
}
