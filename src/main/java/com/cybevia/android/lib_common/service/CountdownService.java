package com.cybevia.android.lib_common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Runs while the app is in front; stopped when it goes to the background.
 */
public class CountdownService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
