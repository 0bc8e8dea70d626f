/*
 * Records the time in whole seconds in application.spEyeTime as LoadingListener start and end
 * events arrive, under eyeFrontTime and eyeBackTime; the logged text marks a switch to foreground
 * or background. Start also starts the heartbeat, while end stops CountdownService and disposes
 * the heartbeat subscription.
 */
package com.cybevia.android.lib_common.base;

import android.content.Intent;

import com.cybevia.android.lib_common.service.CountdownService;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.header.LoadingListener;

class AppStateListener implements LoadingListener {
    final BaseApplication application;

    AppStateListener(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void onStart() {
        Logger.logWithTag("BASEAPP", "切换到了前台" + System.currentTimeMillis() / 1000);
        application.spEyeTime.put("eyeFrontTime", System.currentTimeMillis() / 1000);
        application.startHeartbeat();
    }

    @Override
    public void onEnd() {
        Logger.logWithTag("BASEAPP", "切换到了后台" + System.currentTimeMillis() / 1000);
        application.spEyeTime.put("eyeBackTime", System.currentTimeMillis() / 1000);
        // Stopping by explicit Intent ends the countdown service whether or not it is running.
        application.stopService(new Intent(application.getContext(), CountdownService.class));
        application.heartbeatDisposable.dispose();


    }
}
