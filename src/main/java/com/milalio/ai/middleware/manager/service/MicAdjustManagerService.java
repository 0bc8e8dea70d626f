/*
 * Wraps the "NextMicAdjustService" binder in two synchronized calls. Each returns -1 when the
 * static proxy is null or the remote call throws. The constructor sets that static proxy for every
 * instance.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IMicAdjustService;

public class MicAdjustManagerService {

    private final String tag = MicAdjustManagerService.class.getSimpleName();
    private static IMicAdjustService micAdjustService;
    public MicAdjustManagerService() {
        Log.i(tag, "Start new MicAdjustManagerService .....");
        micAdjustService = IMicAdjustService.Stub.asInterface(ServiceManager.getService("NextMicAdjustService"));
        if (micAdjustService == null){
            Log.e(tag, "error , mMicAdjustService = " + micAdjustService);
        }
    }

    /**
     * Forwards level to the remote getVolume and returns its int.
     */
    public synchronized int calibrateMic(int level) {
        if (micAdjustService == null) {
            return -1;
        }
        try {
            return micAdjustService.getVolume(level);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Forwards id to the remote setSensitivity and returns its int, or -1 on the fallback paths.
     */
    public synchronized int getMicCalibration(int id) {
        if (micAdjustService == null) {
            return -1;
        }
        try {
            return micAdjustService.setSensitivity(id);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
