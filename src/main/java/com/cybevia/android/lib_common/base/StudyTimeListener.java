/*
 * Counts TimerUtils ticks on the application. Every 180th tick sends an addStudyTime request with
 * the stored token, resets the count, stores the current second as eyeFrontTime and disposes the
 * heartbeat. isActive always returns true.
 */
package com.cybevia.android.lib_common.base;

import android.annotation.SuppressLint;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.utils.TimerUtils;

import java.util.HashMap;

class StudyTimeListener implements TimerUtils.TimerListener {
    final BaseApplication application;

    StudyTimeListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public Boolean isActive() throws Exception {
        return true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick() {
        //3分钟请求一次加时

        application.tickCount++;
        // Example: ticks 1 to 179 only count; tick 180 sends seconds=180 and resets tickCount to
        // 0, so each request covers 180 ticks.
        if (application.tickCount >= 180) {
            application.getWithToken("https://pad.api.learning.example/app/api/clock/addStudyTime?seconds=180", new HashMap<>(), UserPrefs.getInstance().getToken());
            application.tickCount = 0;
            application.spEyeTime.put("eyeFrontTime", System.currentTimeMillis() / 1000);
            application.heartbeatDisposable.dispose();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onFinish() {

    }
}
