/*
 * Wraps the "NextEyeProtectorService" binder with synchronized int-returning methods. Each method
 * forwards one remote call and returns -1 when the binder is missing or the call throws. The proxy
 * lives in a static field set by the constructor, so all instances share the one looked up last.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IEyeProtectorService;

public class EyeProtectorManagerService {
    /**
     * Takes SoundEffectManagerService's simple name, so this class's log lines appear under that
     * tag.
     */
    private final String tag = SoundEffectManagerService.class.getSimpleName();
    private static IEyeProtectorService eyeProtectorService;

    public EyeProtectorManagerService() {
        Log.i(tag, "Start new EyeProtectorManagerService .....");
        eyeProtectorService = IEyeProtectorService.Stub.asInterface(ServiceManager.getService("NextEyeProtectorService"));
        if (eyeProtectorService == null){
            Log.e(tag, "error , mEyeProtectorService = " + eyeProtectorService);
        }
    }

    /**
     * Passes level to the remote setMode and returns its int result.
     */
    public synchronized int setEyeProtectLevel(int level) {
        if (eyeProtectorService == null) {
            return -1;
        }
        try {
            return eyeProtectorService.setMode(level);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized int getEyeProtectMode() {
        if (eyeProtectorService == null) {
            return -1;
        }
        try {
            return eyeProtectorService.getMode();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized int getColorTemperature() {
        if (eyeProtectorService == null) {
            return -1;
        }
        try {
            return eyeProtectorService.getTemperature();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized int getBrightnessLevel() {
        if (eyeProtectorService == null) {
            return -1;
        }
        try {
            return eyeProtectorService.getLevel();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * This method and getEyeProtectStatus both call the same remote getState, so they return the
     * same value.
     */
    public synchronized int getProtectState() {
        if (eyeProtectorService == null) {
            return -1;
        }
        try {
            return eyeProtectorService.getState();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized int getEyeProtectStatus() {
        if (eyeProtectorService == null) {
            return -1;
        }
        try {
            return eyeProtectorService.getState();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Forwards id to the remote setLevel and returns that call's int, or -1 on the fallback paths.
     */
    public synchronized int getParamValue(int id) {
        if (eyeProtectorService == null) {
            return -1;
        }
        try {
            return eyeProtectorService.setLevel(id);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
