package com.cybevia.android.lib_common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities: the first one started tells the listener onStart (app to the
 * foreground), the last one stopped tells it onEnd (app to the background).
 */
class ActivityLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    private final LifecycleRegistrar registrar;
    private int started;

    ActivityLifecycleHandler(LifecycleRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && registrar.listener != null) {
            registrar.listener.onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0 && registrar.listener != null) {
            registrar.listener.onEnd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
