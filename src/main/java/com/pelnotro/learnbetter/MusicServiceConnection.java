/*
 * Bridges the music service binding to the rest of the app: when the service connects, it sends a
 * broadcast with a fixed action string through the application, and disconnection is ignored.
 */
package com.pelnotro.learnbetter;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

class MusicServiceConnection implements ServiceConnection {
    final MyApplication application;

    MusicServiceConnection(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        application.sendBroadcast(new Intent("onServiceConnectedSuccessAction"));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
