/*
 * Singleton that reads and stores a logo number through one BaseParameterManagerService, returning
 * -1 after logging when the static service reference is null.
 */
package com.milalio.ai.middleware.manager;

import android.util.Log;

import com.milalio.ai.middleware.manager.service.BaseParameterManagerService;

public class ParameterLogoManager {
    public static final int LOGO_MODE_FIRST = 1;
    public static final int LOGO_MODE_SECOND = 2;
    /**
     * The LOGO_MODE_ constants are 1, 2 and 3, but saveParameterLogoNum accepts any int.
     */
    public static final int LOGO_MODE_THIRD = 3;
    private static ParameterLogoManager instance;
    private static BaseParameterManagerService service;
    private final String tag = ParameterLogoManager.class.getSimpleName();

    private ParameterLogoManager() {
        service = new BaseParameterManagerService();
    }

    public static ParameterLogoManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new ParameterLogoManager();
            return instance;
        }
    }

    public synchronized int getParameterLogoNum() {
        if (service == null) {
            Log.e(tag, "error, sManagerService[getParameterLogoNum] is null");
            return -1;
        }
        // Takes no input and returns the value from getBaseParameter as is.
        return service.getBaseParameter();
    }

    public synchronized int saveParameterLogoNum(int logonum) {
        if (service == null) {
            Log.e(tag, "error, sManagerService[saveParameterLogoNum] is null");
            return -1;
        }
        // logonum goes to getBaseParameterByIndex unchanged and its int result is returned. -1 is
        // also the missing-service fallback.
        return service.getBaseParameterByIndex(logonum);
    }
}
