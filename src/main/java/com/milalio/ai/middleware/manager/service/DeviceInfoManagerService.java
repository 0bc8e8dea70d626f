/*
 * Wraps the remote device-info binder registered as "NextDeviceInfoService" behind synchronized
 * getters and setters. The constructor looks the binder up once and stores it in a static field
 * shared by every instance, so the most recently constructed instance decides which proxy all
 * instances use. Each method checks that proxy and then forwards one remote call. A missing binder
 * or any thrown exception becomes a fixed fallback chosen by return type: an empty string, false,
 * -1 or null. A real result equal to the fallback looks the same as a failure.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IDeviceInfoService;
import com.milalio.ai.middleware.manager.StrategyInfo;

import java.util.List;

public class DeviceInfoManagerService {
    private final String tag = DeviceInfoManagerService.class.getSimpleName();
    /**
     * Static, so it is shared across instances and replaced by each constructor call; it stays
     * null while nothing is registered under the service name.
     */
    private static IDeviceInfoService deviceInfoService;
    public DeviceInfoManagerService() {
        Log.i(tag, "Start new DeviceInfoManagerService .....");
        // ServiceManager.getService gives null when nothing is registered under that name, and
        // asInterface passes null through, leaving every method on its fallback path.
        deviceInfoService = IDeviceInfoService.Stub.asInterface(ServiceManager.getService("NextDeviceInfoService"));
        if (deviceInfoService == null){
            Log.e(tag, "error , mDeviceInfoService = " + deviceInfoService);
        }
    }

    /**
     * Returns the remote getBrand() result, or an empty string when unbound or when the call
     * throws. synchronized locks this instance only, so calls through different instances are not
     * serialized against each other even though they share the static proxy.
     */
    public synchronized String getSerialNumber() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getBrand();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized boolean isSupported() {
        if (deviceInfoService == null) {
            return false;
        }
        try {
            return deviceInfoService.isEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized int getStatus() {
        if (deviceInfoService == null) {
            return -1;
        }
        try {
            return deviceInfoService.getCount();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized String getModel() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getDeviceType();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getVersion() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getOsName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getBuildInfo() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getDeviceName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getFirmwareVersion() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getSerial();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getHardwareId() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getVersion();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getProductName() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getModel();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getManufacturer() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getHostName();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the remote getTags() list as given, or null rather than an empty list when unbound
     * or on failure, so callers must null-check before iterating.
     */
    public synchronized List<String> getDeviceFeatures() {
        if (deviceInfoService == null) {
            return null;
        }
        try {
            return deviceInfoService.getTags();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized String getBootInfo() {
        if (deviceInfoService == null) {
            return "";
        }
        try {
            return deviceInfoService.getImei();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Forwards key to the remote checkPermission and returns its int, or -1 when unbound or on any
     * exception.
     */
    public synchronized int getIntProperty(String key) {
        if (deviceInfoService == null) {
            return -1;
        }
        try {
            return deviceInfoService.checkPermission(key);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized StrategyInfo getStrategy(String key) {
        if (deviceInfoService == null) {
            return null;
        }
        try {
            return deviceInfoService.getStrategy(key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * defaultValue is sent to the remote setConfig as its second argument. When unbound or on
     * failure the result is -1, not defaultValue: getConfigValue("k", 5) with no binder returns
     * -1.
     */
    public synchronized int getConfigValue(String key, int defaultValue) {
        if (deviceInfoService == null) {
            return -1;
        }
        try {
            return deviceInfoService.setConfig(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Forwards key and value to the remote updateConfig and returns its int status, or -1 on the
     * same fallback paths.
     */
    public synchronized int setConfigValue(String key, int value) {
        if (deviceInfoService == null) {
            return -1;
        }
        try {
            return deviceInfoService.updateConfig(key, value);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
