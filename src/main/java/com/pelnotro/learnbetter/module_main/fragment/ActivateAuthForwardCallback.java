/*
 * Relays the outcome of the activation request, success or error, unchanged to the callback the
 * caller gave ActivateAuthModelImpl.activateAuth.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class ActivateAuthForwardCallback extends HttpCallback<Object> {
    /**
     * Held as a raw HttpCallback, so the Object result is passed on without a generic type check.
     */
    final HttpCallback callback;
    final ActivateAuthModelImpl owner;

    ActivateAuthForwardCallback(ActivateAuthModelImpl impl, HttpCallback httpCallback) {
        owner = impl;
        callback = httpCallback;
    }

    @Override
    public void onSuccess(Object obj) {
        callback.onSuccess(obj);
    }

    @Override
    public void onError(int code, String error) {
        callback.onError(code, error);
    }
}
