/*
 * Registers one lifecycle callback object on an Application and stores the listener passed with
 * it.
 */
package com.cybevia.android.lib_common.app;

import android.app.Application;

import com.cybevia.android.lib_common.header.LoadingListener;

/**
 * 注册 / 注销 Activity 生命周期回调
 */
public class LifecycleRegistrar {
    LoadingListener listener;
    /**
     * Built once per registrar, so unregister passes the same object that register added.
     */
    private Application.ActivityLifecycleCallbacks callbacks = new ActivityLifecycleHandler(this);

    public void register(Application application, LoadingListener listener) {
        this.listener = listener;
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }


}
