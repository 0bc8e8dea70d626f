/*
 * Singleton front for eye-protection and color-temperature settings. Each synchronized method
 * forwards to one EyeProtectorManagerService call and returns its int, or logs and returns -1 when
 * the service reference is null. The service sits in a static field that the private constructor
 * fills, so it is set once getInstance has created the instance.
 */
package com.milalio.ai.middleware.manager;

import android.util.Log;

import com.milalio.ai.middleware.manager.service.EyeProtectorManagerService;

public class EyeManager {
    private static EyeManager instance;

    private final String tag = EyeManager.class.getSimpleName();
    /**
     * Shared by all instances, and each construction replaces it.
     */
    private static EyeProtectorManagerService service;

    private EyeManager() {
        service = new EyeProtectorManagerService();
    }

    public static EyeManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new EyeManager();
            return instance;
        }
    }

    /**
     * 设置护眼模式
     */
    public synchronized int setEyeState(int state) {
        if (service == null) {
            Log.e(tag, "error, eyeManagerService[setEyeState] is null");
            return -1;
        }
        return service.setEyeProtectLevel(state);
    }

    /**
     * 获取当前色温值
     */
    public synchronized int getCurrentEyeValue() {
        if (service == null) {
            Log.e(tag, "error, eyeManagerService[getCurrentEyeValue] is null");
            return -1;
        }
        return service.getColorTemperature();
    }

    /**
     * 获取护眼模式
     */
    public synchronized int getEyeState() {
        if (service == null) {
            Log.e(tag, "error, eyeManagerService[getEyeState] is null");
            return -1;
        }
        return service.getEyeProtectMode();
    }

    /**
     * 重置色温值
     */
    public synchronized int resetEyeValue() {
        if (service == null) {
            Log.e(tag, "error, eyeManagerService[ResetEyeValue] is null");
            return -1;
        }
        // Takes no value. The int returned comes straight from the service's getBrightnessLevel.
        return service.getBrightnessLevel();
    }

    public synchronized int resetEyeState() {
        if (service == null) {
            Log.e(tag, "error, eyeManagerService[ResetEyeValue] is null");
            return -1;
        }
        // resetEyeState and clearEyeValue also take no input and pass the service's int through. A
        // -1 may mean either that there is no service or that the service itself returned -1.
        return service.getProtectState();
    }

    public synchronized int clearEyeValue() {
        if (service == null) {
            Log.e(tag, "error, eyeManagerService[ResetEyeValue] is null");
            return -1;
        }
        return service.getEyeProtectStatus();
    }

    /**
     * 设置色温值
     */
    public synchronized int setEyeValue(int eyeValue) {
        if (service == null) {
            Log.e(tag, "error, eyeManagerService[setEyeValue] is null");
            return -1;
        }
        // eyeValue is handed to getParamValue with no range check here.
        return service.getParamValue(eyeValue);
    }

}
