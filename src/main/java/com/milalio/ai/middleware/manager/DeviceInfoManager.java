/*
 * Singleton facade over one DeviceInfoManagerService that reports device properties, per-app
 * strategy records and vendor key/value settings. Every getter and setter is synchronized on the
 * instance and forwards to a single service call, returning that result unchanged. When the
 * service reference is null, each method logs and returns a fixed fallback instead: an empty
 * string for text, false for the boolean, -1 for int codes and null for the list and the
 * StrategyInfo. The class also carries string key constants and a version pair that none of its
 * methods read.
 */
package com.milalio.ai.middleware.manager;

import android.util.Log;

import com.milalio.ai.middleware.manager.service.DeviceInfoManagerService;

import java.util.List;

/**
 * 设备信息管理，获取设备相关信息，包括设备型号、
 * Android系统版本、设备SN信息、设备网口MAC地址、
 * 设备WiFi网口MAC地址
 */
public class DeviceInfoManager {
    /**
     * Created lazily by getInstance and never reset, so the same instance and service live for the
     * rest of the process.
     */
    private static DeviceInfoManager instance = null;
    private static final String tag = "e";

    /**
     * The one collaborator the methods use. It is created together with the singleton.
     */
    private DeviceInfoManagerService mDeviceinfoManagerService;
    private IDeviceInfoService mDeviceInfo;

    private DeviceInfoManager() {
        mDeviceinfoManagerService = new DeviceInfoManagerService();
    }

    /**
     * static synchronized locks the class object, so two threads racing on the first call cannot
     * build two instances.
     */
    public static synchronized DeviceInfoManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new DeviceInfoManager();
            return instance;
        }
    }

    /**
     * 获取Android系统版本
     *
     * @return Android系统版本号
     */
    public synchronized String getAndroidVersion() { // synchronized关键字确保了该方法的线程安全性
        if (mDeviceinfoManagerService == null) { // 检查服务对象是否为空
            Log.e(tag, "error, mDeviceinfoManagerService[getAndroidVersion] is null"); // 记录错误日志
            return ""; // 如果服务对象为空，返回空字符串
        }
        return mDeviceinfoManagerService.getSerialNumber(); // 从服务获取Android系统版本
    }

    /**
     * 获取语音助手状态
     *
     * @return 语音助手状态
     */
    public synchronized boolean isAssistantEnabled() {
        // false is both the fallback and a possible service answer, so a false result does not
        // show whether the service was reachable.
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getAssistantStatus] is null");
            return false;
        }
        return mDeviceinfoManagerService.isSupported();
    }

    /**
     * 获取设备当前用户id
     */
    public synchronized int getDevCurUserId() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getDevCurUserId] is null");
            return -1;
        }
        // Passes the value from getStatus through unchanged. Only the missing-service path makes
        // this method itself yield -1.
        return mDeviceinfoManagerService.getStatus();
    }

    /**
     * 获取设备型号
     *
     * @return 设备型号
     */
    public synchronized String getDeviceModel() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getDeviceModel] is null");
            return "";
        }
        // As with the other string getters, an empty result may mean either that there is no
        // service or that the service gave an empty value.
        return mDeviceinfoManagerService.getModel();
    }

    /**
     * 获取设备SN信息
     *
     * @return 设备SN信息
     */
    public synchronized String getDeviceSnInfo() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getDeviceSnInfo] is null");
            return "";
        }
        return mDeviceinfoManagerService.getVersion();
    }

    /**
     * 获取设备网口MAC地址
     *
     * @return 设备网口MAC地址
     */
    public synchronized String getEthMacInfo() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getEthMacInfo] is null");
            return "";
        }
        return mDeviceinfoManagerService.getBuildInfo();
    }

    /**
     * 获取Hardware 信息
     */
    public synchronized String getHardwareVersion() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getHardwareVersion] is null");
            return "";
        }
        return mDeviceinfoManagerService.getFirmwareVersion();
    }

    /**
     * 获取ROM BUILD DATE信息
     *
     * @return 软件版本 ROM BUILD DATE
     */
    public synchronized String getRomBuildDate() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getRomBuildDate] is null");
            return "";
        }
        return mDeviceinfoManagerService.getHardwareId();
    }

    /**
     * 获取ROM软件版本信息
     *
     * @return 软件版本
     */
    public synchronized String getRomSoftVersion() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getRomSoftVersion] is null");
            return "";
        }
        return mDeviceinfoManagerService.getProductName();
    }

    /**
     * 获取屏幕尺寸
     *
     * @return 屏幕尺寸
     */
    public synchronized String getScreenSize() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getScreenSize] is null");
            return "";
        }
        return mDeviceinfoManagerService.getManufacturer();
    }

    /**
     * 获取策略应用列表
     *
     * @return 应用列表
     */
    public synchronized List<String> getStrategyAppList() {
        // Callers must null-check before iterating, because the missing-service case returns null
        // rather than an empty list.
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getStragyAppList] is null");
            return null;
        }
        return mDeviceinfoManagerService.getDeviceFeatures();
    }

    /**
     * 获取设备WiFi网口MAC地址
     *
     * @return 设备WiFi网口MAC地址
     */
    public synchronized String getWifiMacInfo() {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getWifiMacInfo] is null");
            return "";
        }
        return mDeviceinfoManagerService.getBootInfo();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    // 设备商定制化操作管理
    ////////////////////////////////////////////////////////////////////////////////////////////////////////
    public synchronized int deleteHvInfo(String strHvInfoKey) {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[deleteHvInfo] is null");
            return -1;
        }
        // Only the key is forwarded, to getIntProperty, and its int result is returned as the
        // status code.
        return mDeviceinfoManagerService.getIntProperty(strHvInfoKey);
    }

    /**
     * 获取当前应用的工作状态
     *
     * @param strApp 应用名称
     * @return 应用状态信息
     */
    public synchronized StrategyInfo getStrategyStatus(String strApp) {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[getStrategyStatus] is null");
            return null;
        }
        // strApp is passed to getStrategy as given, with no null or empty check here.
        return mDeviceinfoManagerService.getStrategy(strApp);
    }

    public synchronized int insertHvInfo(String strHvInfoKey, int hvInfoValue) {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[insertHvInfo] is null");
            return -1;
        }
        // Key and value are forwarded together to getConfigValue. updateHvInfo below takes the
        // same pair but calls setConfigValue.
        return mDeviceinfoManagerService.getConfigValue(strHvInfoKey, hvInfoValue);
    }

    public synchronized int updateHvInfo(String strHvInfoKey, int hvInfoValue) {
        if (mDeviceinfoManagerService == null) {
            Log.e(tag, "error, mDeviceinfoManagerService[updateHvInfo] is null");
            return -1;
        }
        // -1 is also the missing-service fallback, so a -1 from setConfigValue looks the same to
        // the caller.
        return mDeviceinfoManagerService.setConfigValue(strHvInfoKey, hvInfoValue);
    }

    // 定义了一系列的设备信息属性和设置项的键值
    public static final String STARTUP_LAUNCHER_OPEN_APPLICATION = "STARTUP_LAUNCHER_OPEN_APPLICATION"; // 启动时打开应用的设置键值

    /**
     * Each of these key constants holds its own name as its value. For example,
     * PULLUP_APP_PACKAGE_NAME is the string "PULLUP_APP_PACKAGE_NAME", so the key text stays the
     * same only while the string literal is left alone.
     */
    public static final String SETTING_LAUNCHER_BACKGROUND_IMAGE = "SETTING_LAUNCHER_BACKGROUND_IMAGE"; // 启动界面背景图片的设置键值

    public static final String PULLUP_APP_PACKAGE_NAME = "PULLUP_APP_PACKAGE_NAME"; // 拉起应用的包名键值

    public static final String PULLUP_APP_SERVICE_NAME = "PULLUP_APP_SERVICE_NAME"; // 拉起应用的服务名键值

    /**
     * VERSION_NAME and VERSION_CODE are compile-time constants, so they are copied into callers'
     * class files. A change here reaches other modules only after those modules are recompiled.
     */
    public static final String VERSION_NAME = "V1.0.0"; // 版本名称

    public static final int VERSION_CODE = 1; // 版本号

    /**
     * The IGNORE_ keys follow the same name-equals-value pattern. Nothing in this class consults
     * them.
     */
    public static final String IGNORE_FUNC_APP_INSTALL = "IGNORE_FUNC_APP_INSTALL"; // 忽略应用安装功能的键值
    public static final String IGNORE_SERVICE_MINIPROGRAM_QRCODE = "IGNORE_SERVICE_MINIPROGRAM_QRCODE"; // 忽略小程序二维码服务的键值

    public static final String IGNORE_SERVICE_VOICE_LAUNCHER = "IGNORE_SERVICE_VOICE_LAUNCHER"; // 忽略语音启动器服务的键值

    public static final String IGNORE_SERVICE_SPEECH_VOICE = "IGNORE_SERVICE_SPEECH_VOICE"; // 忽略语音服务的键值

    public static final String IGNORE_SERVICE_APP_REQUEST = "IGNORE_SERVICE_APP_REQUEST"; // 忽略应用请求服务的键值

    public static final String IGNORE_SERVICE_APP_CONTROL = "IGNORE_SERVICE_APP_CONTROL"; // 忽略应用控制服务的键值

    public static final String IGNORE_SERVICE_APP_STATISTICS = "IGNORE_SERVICE_APP_STATISTICS"; // 忽略应用统计服务的键值
}
