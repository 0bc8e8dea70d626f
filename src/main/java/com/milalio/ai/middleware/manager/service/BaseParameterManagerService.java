/*
 * Thin client for a system binder service that the constructor resolves by name into a static
 * field. Both synchronized methods forward one call and return -1 when the service is missing.
 * When the call throws, -1 is also returned, because the local value is left at its initial -1.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IBaseParameterService;

public class BaseParameterManagerService {
    private final String tag = BaseParameterManagerService.class.getSimpleName();
    private static IBaseParameterService baseParameterService;

    public BaseParameterManagerService() {
        Log.i(tag, "Start new BaseParameterManagerService .....");
        baseParameterService = IBaseParameterService.Stub.asInterface(ServiceManager.getService("NextBaseParameterService"));

        if(baseParameterService ==null) {
            Log.e(tag, "error , mBaseParameterService = " + baseParameterService);
        }
    }

    public synchronized int getBaseParameter(){
        int paramcount = -1;

        if (baseParameterService == null){
            return paramcount;
        }
        try {
            paramcount = baseParameterService.getParamCount();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return paramcount;
    }

    public synchronized int getBaseParameterByIndex(int index){
        int param = -1;

        if (baseParameterService == null){
            return param;
        }
        try {
            // index is passed as given, and no range check is made here.
            param = baseParameterService.getDefaultParam(index);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return param;
    }
}
