/*
 * Observer base class that turns every error into an ApiException, passes it to onApiError, and
 * then prints the stack trace.
 */
package com.cybevia.android.lib_common.callback;

import com.cybevia.android.lib_common.http.exception.ApiException;

import io.reactivex.observers.DisposableObserver;

abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else {
            // Any other throwable is wrapped in a new ApiException that is given 5001.
            onApiError(new ApiException(e, 5001));
        }
        e.printStackTrace(); }

    protected abstract void onApiError(ApiException e);
}
