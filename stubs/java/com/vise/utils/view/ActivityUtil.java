// Stand-in for ViseUtils com.vise.utils.view.ActivityUtil (library not served; written from the callers).
package com.vise.utils.view;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ActivityUtil {
    /** Class name of the activity on top of the current task, or null when unknown. */
    public static String getTopActivity(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
            return null;
        }
        return tasks.get(0).topActivity.getClassName();
    }
}
