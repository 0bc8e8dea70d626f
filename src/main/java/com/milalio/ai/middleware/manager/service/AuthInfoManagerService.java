/*
 * Thin client for a system binder service that ServiceManager looks up by name. The constructor
 * resolves the interface into a static field shared by all instances, so constructing a new
 * instance replaces it for every instance. Each synchronized getter forwards one call and turns a
 * missing service or any thrown exception into an empty string. requestCodeToken passes a callback
 * on and returns nothing either way.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IAuthInfoService;
import com.milalio.ai.middleware.manager.ICodeTokenCallback;

public class AuthInfoManagerService {

    private final String tag = AuthInfoManagerService.class.getSimpleName();
    private static IAuthInfoService authInfoService;

    public AuthInfoManagerService() {
        Log.i(tag, "Start new DeviceInfoManagerService .....");
        // asInterface yields null when getService finds no binder, and every method checks for
        // that before calling.
        authInfoService = IAuthInfoService.Stub.asInterface(ServiceManager.getService("NextAuthInfoService"));

        if(authInfoService==null) {
            Log.e(tag, "error , mAuthInfoService = " + authInfoService);
        }
    }

    public synchronized String getDeviceInfo(){
        String serial;

        if (authInfoService == null){
            return "";
        }
        try {
            // Returns the service's user token; a null from the service is passed through
            // unchanged.
            serial = authInfoService.getUserToken();
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return serial;
    }

    public synchronized String getAuthToken(){
        String serial;

        if (authInfoService == null){
            return "";
        }
        try {
            serial = authInfoService.getAuthInfo();
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return serial;
    }

    public synchronized String getSignedAuthInfo(boolean isHttp){
        String serial;

        if (authInfoService == null){
            return "";
        }
        try {
            // isHttp is passed through unchanged, and the service's refresh token is returned.
            serial = authInfoService.getRefreshToken(isHttp);
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return serial;
    }

    public synchronized String getRawAuthInfo(boolean isHttp){
        String serial;

        if (authInfoService == null){
            return "";
        }
        try {
            serial = authInfoService.getAccessToken(isHttp);
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return serial;
    }

    public synchronized void requestCodeToken(ICodeTokenCallback callback){
        if (authInfoService == null){
            return ;
        }
        try {
            // The result arrives later through the callback. When the service is missing or this
            // call throws, this method never invokes the callback itself.
            authInfoService.requestCode(callback);
        }catch (Exception e) {
            e.printStackTrace();
            return ;
        }
    }
}
