/*
 * Singleton for microphone tuning. Both synchronized methods pass their int to one
 * MicAdjustManagerService call and return its result, or log and return -1 when the static service
 * reference is null. The service is created by the private constructor that getInstance runs.
 */
package com.milalio.ai.middleware.manager;

import android.util.Log;

import com.milalio.ai.middleware.manager.service.MicAdjustManagerService;

public class MicManager {
    private final String tag = MicManager.class.getSimpleName();
    private static MicAdjustManagerService service;
    private static MicManager instance;

    private MicManager() {
        service = new MicAdjustManagerService();
    }

    public static MicManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new MicManager();
            return instance;
        }
    }


    /**
     * 麦克风增益调整
     *
     * @param gain 增益
     * @return 执行结果：-1，代表失败
     */
    public synchronized int setMicGainMode(int gain) {
        if (service == null) {
            Log.e(tag, "error, micManagerService[setMicGainMode] is null");
            return -1;
        }
        // gain is forwarded unchecked.
        return service.getMicCalibration(gain);
    }

    /**
     * 麦克风方向调整
     *
     * @param adjustMode 调整模式
     * @return 执行结果：-1，代表失败
     */
    public synchronized int setMicAdjustMode(int adjustMode) {
        if (service == null) {
            Log.e(tag, "error, micManagerService[setMicAdjustMode] is null");
            return -1;
        }
        // adjustMode goes to calibrateMic as given. A -1 result cannot show whether it came from
        // the service or from the null check.
        return service.calibrateMic(adjustMode);
    }


}
