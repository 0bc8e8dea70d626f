package com.music.windowUtil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Follows the app's activities for the float window. When an activity comes to the front, an
 * activity of the given classes tells onAppForeground (and any other onAppDismissed) if showFlag
 * is false; showFlag true swaps the two. When the last started activity stops, onAppBackground.
 */
class FloatLifecycle implements Application.ActivityLifecycleCallbacks {
    private final boolean showFlag;
    private final Class[] activities;
    private final FloatLifecycleCallback callback;
    private int startedCount;

    FloatLifecycle(Context applicationContext, boolean showFlag, Class[] activities, FloatLifecycleCallback callback) {
        this.showFlag = showFlag;
        this.activities = activities;
        this.callback = callback;
        ((Application) applicationContext).registerActivityLifecycleCallbacks(this);
    }

    private boolean isListed(Activity activity) {
        for (Class clazz : activities) {
            if (clazz.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isListed(activity) == showFlag) {
            callback.onAppDismissed();
        } else {
            callback.onAppForeground();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0) {
            callback.onAppBackground();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
