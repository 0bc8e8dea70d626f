/*
 * Binding callbacks that store the remote interface proxy and a bound flag directly in the fields
 * of AppControllerManager.
 */
package com.milalio.ai.middleware.manager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class AppControllerConnection implements ServiceConnection {

    final AppControllerManager manager;

    AppControllerConnection(AppControllerManager manager) {
        this.manager = manager;
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
        manager.service = IAppContorller.Stub.asInterface(service);
        manager.bound = true;
    }

    public void onServiceDisconnected(ComponentName name) {
        // Only the flag is cleared here. service keeps its old proxy, so check bound, not service,
        // to see whether the binding is live.
        manager.bound = false;
    }
}
