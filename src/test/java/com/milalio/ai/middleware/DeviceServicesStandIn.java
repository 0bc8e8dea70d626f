package com.milalio.ai.middleware;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.milalio.ai.middleware.manager.AuthInfoManager;
import com.milalio.ai.middleware.manager.DeviceInfoManager;
import com.milalio.ai.middleware.manager.IAuthInfoService;
import com.milalio.ai.middleware.manager.ICodeTokenCallback;
import com.milalio.ai.middleware.manager.IDeviceInfoService;
import com.milalio.ai.middleware.manager.StrategyInfo;

import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Stand-in for the learning pad's system side in a run here: registers the device services
 * "NextAuthInfoService" and "NextDeviceInfoService" with Robolectric's ServiceManager, holding a
 * device code and a serial, and marks the vendor's settings package installed.
 */
public final class DeviceServicesStandIn {

    public static final String SETTINGS_PACKAGE = "com.milalio.ai.settings";

    private DeviceServicesStandIn() {
    }

    public static void install(Context context, String deviceCode, String serial) {
        ShadowServiceManager.addBinderService("NextAuthInfoService", IAuthInfoService.class, new AuthInfoService(deviceCode));
        ShadowServiceManager.addBinderService("NextDeviceInfoService", IDeviceInfoService.class, new DeviceInfoService(serial));
        PackageInfo settings = new PackageInfo();
        settings.packageName = SETTINGS_PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(settings);
        // The managers look their service up once, when first created, as in a new app process.
        ReflectionHelpers.setStaticField(AuthInfoManager.class, "instance", null);
        ReflectionHelpers.setStaticField(DeviceInfoManager.class, "instance", null);
    }

    /** AuthInfoManager.getDeviceCode() reads getUserToken(). */
    private static final class AuthInfoService extends IAuthInfoService.Stub {
        private final String deviceCode;

        AuthInfoService(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        @Override public String getUserToken() { return deviceCode; }
        @Override public String getAuthInfo() { return ""; }
        @Override public String getRefreshToken(boolean reqNewAccessToken) { return ""; }
        @Override public String getAccessToken(boolean reqNewAccessToken) { return ""; }
        @Override public void requestCode(ICodeTokenCallback callback) { }
    }

    /** DeviceInfoManager.getDeviceSnInfo() reads getOsName(). */
    private static final class DeviceInfoService extends IDeviceInfoService.Stub {
        private final String serial;

        DeviceInfoService(String serial) {
            this.serial = serial;
        }

        @Override public String getOsName() { return serial; }
        @Override public String getBrand() { return ""; }
        @Override public boolean isEnabled() { return false; }
        @Override public int getCount() { return -1; }
        @Override public String getDeviceType() { return ""; }
        @Override public String getDeviceName() { return ""; }
        @Override public String getSerial() { return ""; }
        @Override public String getVersion() { return ""; }
        @Override public String getModel() { return ""; }
        @Override public String getHostName() { return ""; }
        @Override public List<String> getTags() { return null; }
        @Override public String getImei() { return ""; }
        @Override public int checkPermission(String key) { return -1; }
        @Override public StrategyInfo getStrategy(String key) { return null; }
        @Override public int setConfig(String key, int value) { return -1; }
        @Override public int updateConfig(String key, int value) { return -1; }
    }
}
