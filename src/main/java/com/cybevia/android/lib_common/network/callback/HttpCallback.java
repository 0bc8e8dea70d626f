/*
 * Callback base with one method for a typed result and one for an error code and message.
 */
package com.cybevia.android.lib_common.network.callback;

public abstract class HttpCallback<T> {

    public abstract void onSuccess(T result);
    
    public abstract void onError(int code, String message);
}
