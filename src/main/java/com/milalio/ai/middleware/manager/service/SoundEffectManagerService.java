/*
 * Wraps the "NextSoundEffectService" binder with two synchronized int calls. Each returns -1 when
 * the static proxy set by the constructor is null or the remote call throws.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.ISoundEffectService;

public class SoundEffectManagerService {
    private final String tag = SoundEffectManagerService.class.getSimpleName();
    private static ISoundEffectService soundEffectService;
    public SoundEffectManagerService() {
        Log.i(tag, "Start new SoundEffectManagerService .....");
        soundEffectService = ISoundEffectService.Stub.asInterface(ServiceManager.getService("NextSoundEffectService"));
        if (soundEffectService == null){
            Log.e(tag, "error , mSoundEffectService = " + soundEffectService);
        }
    }

    /**
     * Returns the remote effect count. -1 is the only failure marker, so a count of 0 is a real
     * answer.
     */
    public synchronized int getSoundEffectCount() {
        if (soundEffectService == null) {
            return -1;
        }
        try {
            return soundEffectService.getEffectCount();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Calls the remote applyEffect with id and returns its int result, or -1 when unbound or on
     * failure.
     */
    public synchronized int getSoundEffectById(int id) {
        if (soundEffectService == null) {
            return -1;
        }
        try {
            return soundEffectService.applyEffect(id);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
