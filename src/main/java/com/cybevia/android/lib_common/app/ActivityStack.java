/*
 * Keeps a static stack of open activities and an int-keyed map of fragments, reached through one
 * lazily built singleton. Callers push each activity as it starts. The finish methods both call
 * finish() and drop the entry, so the stack tracks what is still open. The stack and the map are
 * created on the first push or putFragment, so methods that read the stack directly expect at
 * least one push first. exitApp runs finishAll and then asks the system to kill this package's
 * background processes.
 */
package com.cybevia.android.lib_common.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.cybevia.android.lib_common.base.BaseFragment;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class ActivityStack {

    /**
     * The most recently pushed activity is the top. The field stays null until the first push.
     */
    private static Stack<Activity> activities;
    /**
     * Created on the first putFragment. Until then getFragment and getFragments return null.
     */
    private static SparseArray<BaseFragment> fragments;

    private ActivityStack() {

    }

    public static ActivityStack getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is loaded only on the first getInstance call, so class initialization
     * builds the single instance once and lazily, with thread safety from the JVM.
     */
    private static class InstanceHolder {
        private static final ActivityStack instance = new ActivityStack();
    }

    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<>();
        }
        activities.add(activity);
    }

    public Activity getTopActivity() {
        return activities.lastElement();
    }

    public int getSize() {
        return activities.size();
    }

    public void putFragment(int key, BaseFragment value) {
        if (fragments == null) {
            fragments = new SparseArray<>();
        }
        fragments.put(key, value);
    }

    public BaseFragment getFragment(int key) {
        if (fragments != null)
            return fragments.get(key);
        else return null;
    }

    public SparseArray<BaseFragment> getFragments() {
        if (fragments != null)
            return fragments;
        else return null;
    }

    /**
     * 结束当前Activity
     */
    public void finishCurrent() {
        // Finishes the latest pushed entry through finishActivity, so it is also removed from the
        // stack.
        finishActivity(activities.lastElement());
    }

    /**
     * 结束指定的Activity(重载)
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            // The entry is removed before finish. The isFinishing check skips a second finish call
            // on an activity that is already closing.
            activities.remove(activity);
            if (!activity.isFinishing())
                activity.finish();
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivityByClass(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // Stopping at the first match is required, because finishActivity removes from the
                // stack being iterated and continuing would throw ConcurrentModificationException.
                // Only the first activity of that class is finished.
                break;
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAll() {
        if (activities == null || activities.isEmpty()) {
            return;
        }
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        // The stack is cleared once after the loop rather than item by item, so the indexed loop
        // over the original size stays valid.
        activities.clear();
    }

    /**
     * 结束除指定的Activity
     */
    public void finishAllExcept(Activity activity) {
        if (activities == null || activities.size() == 0) {
            return;
        }
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (null != activities.get(i) && activity != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        activities.clear();
        // The kept activity, compared by identity above, is pushed back as the only entry.
        push(activity);
    }

    /**
     * 退出应用程序
     */
    public void exitApp(Context context) {
        try {
            finishAll();
            // Any failure here, including one from finishAll, is only logged, so exitApp does not
            // throw.
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
        } catch (Exception e) {
            Log.e("ActivityManager", "app exit" + e.getMessage());
        }
    }
}
