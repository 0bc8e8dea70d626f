/*
 * Broadcast receiver that, on each delivered intent, makes its NetworkMonitor re-read the active
 * network and then push the new state to its listener.
 */
package com.milalio.ai.middleware.manager.dog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NetworkChangeReceiver extends BroadcastReceiver {
    final NetworkMonitor monitor;

    NetworkChangeReceiver(NetworkMonitor networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        monitor.updateNetworkState();
        monitor.notifyListener();
    }
}
