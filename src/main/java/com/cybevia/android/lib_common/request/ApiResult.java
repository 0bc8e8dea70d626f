package com.cybevia.android.lib_common.request;

import android.text.TextUtils;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.callback.ResultObserver;
import com.cybevia.android.lib_common.http.exception.ApiException;
import com.cybevia.android.lib_common.http.mode.ApiResponse;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.callback.HttpCallback;
import com.cybevia.android.lib_common.network.core.ApiConstants;
import com.cybevia.android.lib_common.network.core.ResponseChecker;
import com.cybevia.android.lib_common.network.service.HttpService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * A request to one path under the base URL. The reply is the envelope {code, message, data}: on a
 * success code (ResponseChecker) data is parsed into the callback's type argument and handed to
 * onSuccess on the main thread; any other code goes to onError(code, message), and a failed
 * connection to onError(5001, ...).
 */
public abstract class ApiResult<R extends ApiResult<R>> extends BaseRequest<R> {
    protected final String path;
    protected final Map<String, String> params = new HashMap<>();

    public ApiResult(String path) {
        this.path = path;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    public R addParams(Map<String, String> params) {
        return params(params);
    }

    /** The HTTP call this kind of request makes. */
    protected abstract Observable<ResponseBody> call(HttpService service);

    public <T> void execute(HttpCallback<T> callback) {
        initConfig();
        buildRetrofit();
        Type type = resolveType(callback);
        DisposableObserver<ApiResponse> observer = call(retrofit.create(HttpService.class))
                .map(body -> toResponse(body, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith((DisposableObserver) new ResultObserver<>(callback));
        HttpManager.put(tag != null ? tag : observer, observer);
    }

    public <T> void enqueue(HttpCallback<T> callback) {
        execute(callback);
    }

    public <T> void subscribe(HttpCallback<T> callback) {
        execute(callback);
    }

    /**
     * A top-level "token" in the reply is stored in UserPrefs and sent from then on. data is parsed
     * as the given type, or as a list of it when it is a JSON array.
     */
    private static ApiResponse toResponse(ResponseBody body, Type type) throws Exception {
        JsonObject json = GsonUtils.getGson().fromJson(body.string(), JsonObject.class);
        JsonElement token = json.get(ApiConstants.KEY_TOKEN);
        if (token != null && token.isJsonPrimitive() && !TextUtils.isEmpty(token.getAsString())) {
            UserPrefs.getInstance().setToken(token.getAsString());
            HttpManager.getConfig().addHeaders(Collections.singletonMap(ApiConstants.KEY_TOKEN, token.getAsString()));
        }
        JsonElement message = json.get(ApiConstants.KEY_MESSAGE);
        ApiResponse status = new ApiResponse(json.get(ApiConstants.KEY_CODE).getAsInt(),
                message != null && !message.isJsonNull() ? message.getAsString() : null, null);
        if (!ResponseChecker.isSuccess(status)) {
            throw new ApiException(new Exception(status.getMessage()), status.getCode());
        }
        JsonElement data = json.get(ApiConstants.KEY_DATA);
        Type dataType = data != null && data.isJsonArray() ? TypeToken.getParameterized(List.class, type).getType() : type;
        return new ApiResponse(status.getCode(), status.getMessage(), GsonUtils.getGson().fromJson(data, dataType));
    }
}
