/*
 * Process-wide singleton that answers device and authorization queries by forwarding each call to
 * one AuthInfoManagerService, which is built together with the instance. Each instance method is
 * synchronized, so calls through the singleton run one at a time. When the service reference is
 * null, each method falls back to an empty string, or, for the callback request, does nothing.
 */
package com.milalio.ai.middleware.manager;

import android.util.Log;

import com.milalio.ai.middleware.manager.service.AuthInfoManagerService;

public class AuthInfoManager {
    private static AuthInfoManager instance;

    private static final String tag = "b";
    private IDeviceInfoService deviceInfoService;
    private AuthInfoManagerService authInfoService = new AuthInfoManagerService();

    private AuthInfoManager() {
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance, and
     * that instance is never cleared.
     */
    public static synchronized AuthInfoManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new AuthInfoManager();
            return instance;
        }
    }

    public synchronized String getDeviceCode() {
        if (authInfoService == null) {
            Log.e(tag, "error, mAuthInfoManagerService[getDeviceCode] is null");
            return "";
        }
        return authInfoService.getDeviceInfo();
    }

    public synchronized String getAuthCode() {
        if (authInfoService == null) {
            Log.e(tag, "error, mAuthInfoManagerService[getDeviceCode] is null");
            return "";
        }
        return authInfoService.getAuthToken();
    }

    public synchronized String getAccessToken(boolean reqNewAccessToken) {
        if (authInfoService == null) {
            Log.e(tag, "error, mAuthInfoManagerService[getAccessToken] is null");
            return "";
        }
        // The flag passes straight through. getAccessToken reads getSignedAuthInfo, while
        // getRefreshedAccessToken below reads getRawAuthInfo.
        return authInfoService.getSignedAuthInfo(reqNewAccessToken);
    }

    public synchronized String getRefreshedAccessToken(boolean reqNewAccessToken) {
        if (authInfoService == null) {
            Log.e(tag, "error, mAuthInfoManagerService[getAccessToken] is null");
            return "";
        }
        return authInfoService.getRawAuthInfo(reqNewAccessToken);
    }

    /**
     * Results arrive only through the callback. When the service is null, the callback is never
     * called and the caller gets no signal.
     */
    public synchronized void requestAccessToken(ICodeTokenCallback codeTokenCallBack) {
        if (authInfoService == null) {
            Log.e(tag, "error, mAuthInfoManagerService[getAccessToken] is null");
            return;
        }
        authInfoService.requestCodeToken(codeTokenCallBack);
    }
}
