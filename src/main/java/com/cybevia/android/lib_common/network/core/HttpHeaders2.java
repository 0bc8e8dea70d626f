/*
 * Builds the header map sent with API calls from the stored token, the app version, time zone,
 * location and a device identifier. buildHeaders is static and reads everything afresh on each
 * call, so the singleton instance carries no state. When a map is returned, every header except
 * appVersion, timeZone and region is present. Those three depend on a lookup block that may fail.
 */
package com.cybevia.android.lib_common.network.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.milalio.ai.middleware.manager.AuthInfoManager;
import com.milalio.ai.middleware.manager.DeviceInfoManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.utils.AppInfoUtil;
import com.cybevia.android.lib_common.utils.DeviceInfo;
import com.cybevia.android.lib_common.utils.LocationHelper;
import com.cybevia.android.lib_common.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * 封装头文件辅助content
 */

public class HttpHeaders2 {
    private static final HttpHeaders2 instance = new HttpHeaders2();
    private HttpHeaders2() {}

    public static HttpHeaders2 getInstance() {
        return instance;
    }

    public static Map<String, String> buildHeaders(final Context context) {
        
        // A null context yields null rather than an empty map, so callers must handle null.
        if (context == null) return null;
        final Map<String, String> headers = new HashMap<>();
        //token
        String token = UserPrefs.getInstance().getToken();
        Logger.debug("我是token" + (TextUtils.isEmpty(token) ? "" : "***"));
        // The token key is always set; without a stored token its value is empty.
        if (null != token && !token.equals("")) {
            headers.put("token", token);
        }else{
            headers.put("token", "");
        }
        
		headers.put("language", "zh");

        headers.put("User-Agent", "zjx/" + AppInfoUtil.getVersionName(context));
        // One try covers these lookups in order, so a failure reading package info also skips
        // timeZone and region.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                headers.put("appVersion", packageInfo.versionName == null ? "not set" : packageInfo.versionName);
            }
            headers.put("timeZone", TimeZone.getDefault().getID());
            Logger.info("timeZone",TimeZone.getDefault().getID());
            String locationString = LocationHelper.getInstance(context.getApplicationContext()).getLocationString(context);
            if (!TextUtils.isEmpty(locationString))
	            headers.put("region", locationString);
        } catch (Exception e) {
            Logger.debug("Error while collect package info", e);
        }
        String device = "";
        boolean deviceCustomized = false;
        // deviceType is always sent as 0.
        int diciceType = 0;
		headers.put("deviceType", String.valueOf(diciceType));
		String deviceSN="";
        try {
        	// When that settings package is installed, the device code and SN come from the
        	// middleware managers and deviceCustomized becomes true. Otherwise device comes from
        	// DeviceInfo and SN stays empty.
        	if(AppInfoUtil.isAppInstalled(context,"com.milalio.ai.settings")){
        		AuthInfoManager authInfoManager = AuthInfoManager.getInstance();
						device=authInfoManager.getDeviceCode();
						Logger.debug("headers","deviceCode:"+authInfoManager.getDeviceCode());
						DeviceInfoManager deviceInfoManager = DeviceInfoManager.getInstance();
						deviceSN = deviceInfoManager.getDeviceSnInfo();
						deviceCustomized=true;
					}else{
						device= DeviceInfo.getDeviceId(context);
					}
        } catch (Exception e) {
            // The failure is reported to CrashReport, and the headers are still built from
            // whatever device and deviceSN held at that point.
            CrashReport.postCatchedException(e);
        }
		Logger.debug("deviceSN====>"+deviceSN);
		headers.put("SN", deviceSN);
    	// Example: a device code of abc123 gives ANDROID_abc123.
    	headers.put("device", "ANDROID_"+device);
    	// true is sent as 1 and false as 0.
    	headers.put("deviceCustomized", String.valueOf(deviceCustomized ? 1 : 0));
        Logger.debug("headers","headers:"+"device===>"+"ANDROID_"+device+deviceCustomized);

        return headers;
    }



    /** The same as buildHeaders. */
    public static Map<String, String> create(Context context) {
        return buildHeaders(context);
    }

    /**
     * Reads a system property through reflection on android.os.SystemProperties.get. Returns null
     * if the reflective call throws, and an empty string if it returns null.
     */
    static String getSystemProperty(final String propName) {
        String value;
        try {
            value = (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, propName);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
        if (value != null) {
            return value;
        } else {
            return "";
        }
    }

}
