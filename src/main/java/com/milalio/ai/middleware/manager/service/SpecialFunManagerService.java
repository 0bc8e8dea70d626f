/*
 * Wraps the "NextSpecialFunService" binder; the constructor stores its proxy in a static field
 * shared by all instances. Two synchronized methods return values, giving -1 or false on a missing
 * binder or exception. The other four return nothing: when the binder is missing they return
 * silently, and exceptions are only printed. Callers therefore get no sign that a shutdown, reset
 * or setting did not reach the service.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.ISpecialFunService;

public class SpecialFunManagerService {
    /**
     * A fixed tag rather than the class name, so log lines read "SpFunManagerService".
     */
    private final String tag = "SpFunManagerService";
    private static ISpecialFunService specialFunService;
    public SpecialFunManagerService() {
        Log.i(tag, "Start new SpecialFunManagerService .....");
        specialFunService = ISpecialFunService.Stub.asInterface(ServiceManager.getService("NextSpecialFunService"));
        if (specialFunService == null){
            Log.e(tag, "error , mSpecialFunService = " + specialFunService);
        }
    }

    public synchronized int getSpecialFunValue(int id) {
        if (specialFunService == null) {
            return -1;
        }
        try {
            return specialFunService.query(id);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public synchronized void shutdownSpecialFun() {
        if (specialFunService == null) {
            return;
        }
        try {
            specialFunService.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes level to the remote setFlag.
     */
    public synchronized void setSpecialFunLevel(int level) {
        if (specialFunService == null) {
            return;
        }
        try {
            specialFunService.setFlag(level);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards label to the remote setLabel. Nothing is returned, so a failure shows only as the
     * printed stack trace.
     */
    public synchronized void applySpecialFun(String label) {
        if (specialFunService == null) {
            return;
        }
        try {
            specialFunService.setLabel(label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the remote isActive(id); false also stands for unbound or failed.
     */
    public synchronized boolean isSpecialFunEnabled(int id) {
        if (specialFunService == null) {
            return false;
        }
        try {
            return specialFunService.isActive(id);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized void resetSpecialFun() {
        if (specialFunService == null) {
            return;
        }
        try {
            specialFunService.reset();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
