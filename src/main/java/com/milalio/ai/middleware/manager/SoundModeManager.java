/*
 * Singleton that reads and switches the sound mode through one SoundEffectManagerService, which
 * the private constructor creates into a static field. Each synchronized method logs and returns
 * -1 if that field is null.
 */
package com.milalio.ai.middleware.manager;

import android.util.Log;

public class SoundModeManager {
    private static SoundModeManager instance;
    private final String tag = SoundModeManager.class.getSimpleName();
    private static com.milalio.ai.middleware.manager.service.SoundEffectManagerService service;

    public static final int SOUND_MODE_ONE = 1;
    public static final int SOUND_MODE_TWO = 2;
    public static final int SOUND_MODE_THREE = 3;
    /**
     * Modes are numbered 1 to 4, so the -1 fallback never collides with one of these constants.
     */
    public static final int SOUND_MODE_FOUR = 4;

    private SoundModeManager() {
        service = new com.milalio.ai.middleware.manager.service.SoundEffectManagerService();
    }

    public static SoundModeManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new SoundModeManager();
            return instance;
        }
    }

    /**
     * 模式查询，获取当前音效模式
     */
    public synchronized int getCurrentSoundMode() {
        if (service == null) {
            Log.e(tag, "error, sManagerService[getCurrentSoundMode] is null");
            return -1;
        }
        // Takes no argument and returns the result of getSoundEffectCount unchanged.
        return service.getSoundEffectCount();
    }

    /**
     * 切换声音模式
     *
     * @param soundMode 模式
     */
    public synchronized int setSoundMode(int soundMode) {
        if (service == null) {
            Log.e(tag, "error, sManagerService[setSoundMode] is null");
            return -1;
        }
        // soundMode is not checked against the 1 to 4 constants.
        return service.getSoundEffectById(soundMode);
    }

}
