package com.pelnotro.learnbetter.module_main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cybevia.android.lib_common.utils.NetworkUtils;

/**
 * Registered by SplashActivity while offline. When the network is back it stops listening and
 * runs the splash's network step again.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    final SplashActivity activity;

    NetworkChangeReceiver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.receiverRegistered && NetworkUtils.isConnected()) {
            context.unregisterReceiver(this);
            activity.receiverRegistered = false;
            activity.checkNetworkAndStart();
        }
    }
}
