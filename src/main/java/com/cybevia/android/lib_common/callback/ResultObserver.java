package com.cybevia.android.lib_common.callback;

import com.cybevia.android.lib_common.http.exception.ApiException;
import com.cybevia.android.lib_common.http.mode.ApiResponse;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/** 结果返回观察者 */
public class ResultObserver<T> extends BaseObserver<T> {

    /**
     * The data of the latest response, which onNext keeps.
     */
    T data;
    HttpCallback<T> callback;

    public ResultObserver(HttpCallback<T> httpCallback) {
        if (httpCallback == null) throw new NullPointerException("this callback is null!");
        callback = httpCallback;
    }

    @Override
    public void onApiError(ApiException e) {
        // A null exception is reported with code -1.
        if (e == null) {
            callback.onError(-1, "This ApiException is Null.");
        } else {
            callback.onError(e.getCode(), e.getMessage());
        }
    }

    public T getData() {
        return data;
    }

    @Override
    public void onNext(T o) {
        try {
            // Each item is assumed to be an ApiResponse. A failed cast, or an exception from
            // onSuccess, is printed and reported through onError with code -1.
            ApiResponse apiResponse = (ApiResponse) o;
            data = (T) apiResponse.getData();
            callback.onSuccess(data);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            callback.onError(-1, throwable.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
