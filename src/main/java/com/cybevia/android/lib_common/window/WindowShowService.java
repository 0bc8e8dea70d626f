/*
 * Started service that drives the overlay. Each start command calls show with the service as both
 * context and callback, destroying the service dismisses the overlay, and permission outcomes are
 * sent out as broadcasts.
 */
package com.cybevia.android.lib_common.window;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/**
 * 悬浮框应用服务
 */
public class WindowShowService extends Service implements FloatWindowManager.ShowCallback {

    public static final String BROADCAST_ACTION = "window_broad_cast";


    @Override
    public void onPermissionResult(boolean permission) {
        Intent intent = new Intent(BROADCAST_ACTION);
        intent.putExtra("permission", permission);
        // Receivers registered for BROADCAST_ACTION read the outcome from the boolean extra named
        // permission.
        sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatWindowManager.getInstance().dismiss();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, so each start rebuilds the handler and repeats the permission
        // check.
        FloatWindowManager.getInstance().show(WindowShowService.this, WindowShowService.this);
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }
}
