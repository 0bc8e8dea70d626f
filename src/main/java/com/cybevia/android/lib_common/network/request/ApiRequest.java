package com.cybevia.android.lib_common.network.request;

import com.cybevia.android.lib_common.request.ErrorResult;

/** Params request, the same as ErrorResult. */
public class ApiRequest extends ErrorResult {

    public ApiRequest(String path) {
        super(path);
    }
}
