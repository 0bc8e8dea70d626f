package com.cybevia.android.lib_common.request;

import com.cybevia.android.lib_common.network.service.HttpService;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * POST to path with a JSON body (given as the JSON text under any of the setter names below, or as
 * a ready body); without a body the params are posted as a form.
 */
public class HttpRequest extends ApiResult<HttpRequest> {
    private RequestBody body;

    public HttpRequest(String path) {
        super(path);
    }

    public HttpRequest requestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public HttpRequest jsonBody(String json) {
        return requestBody(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    public HttpRequest setJsonBody(String json) {
        return jsonBody(json);
    }

    public HttpRequest setBody(String json) {
        return jsonBody(json);
    }

    public HttpRequest setJson(String json) {
        return jsonBody(json);
    }

    public HttpRequest body(String json) {
        return jsonBody(json);
    }

    public HttpRequest jsonParams(String json) {
        return jsonBody(json);
    }

    @Override
    protected Observable<ResponseBody> call(HttpService service) {
        return body != null ? service.postBody(path, body) : service.postForm(path, params);
    }
}
