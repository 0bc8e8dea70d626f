/*
 * A process-wide singleton that checks which app made the binder call, then forwards system
 * operations to a SpecialFunManagerService. Each guarded method maps Binder.getCallingUid() to a
 * package name through PackageManager and logs it. It proceeds only when that name starts with one
 * of the allowed prefixes; otherwise it does nothing or returns -1. All public methods are
 * synchronized on the single instance, so calls made through it run one at a time. The service
 * reference is static and is set in the private constructor, so it exists once getInstance has
 * run.
 */
package com.milalio.ai.middleware.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.util.Log;

import com.milalio.ai.middleware.manager.service.SpecialFunManagerService;

public class SystemControlManager {

    private final String tag = SystemControlManager.class.getSimpleName();

    private static SpecialFunManagerService spManagerService;

    private static SystemControlManager instance;

    /**
     * The constructor is private, so getInstance is the only way to build the instance and its
     * shared service.
     */
    private SystemControlManager() {
        spManagerService = new SpecialFunManagerService();
    }

    /**
     * Lazy creation under the class lock: the first call builds the instance, and later calls
     * return that same object.
     */
    public static synchronized SystemControlManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = new SystemControlManager();
            return instance;
        }
    }

    public synchronized void shutdown(Context context){
        // During an incoming binder transaction this is the remote caller's uid; on a plain local
        // thread it is this process's own uid, so the check then tests this app's package.
        final int caller=Binder.getCallingUid();
        PackageManager pm = context.getPackageManager();
        // The name is null when the uid maps to no package, and the guard below treats that as not
        // allowed.
        String pkg = pm.getNameForUid(caller);
        Log.i(tag, "shutdown  call app pkg = " + pkg);
        if(pkg != null && (pkg.startsWith("com.milalio.ai.") || pkg.startsWith("com.santao.usercenter"))){
            if(spManagerService == null) {
                Log.e(tag, "error, spManagerService[shutdown] is null");
                return;
            }
            spManagerService.shutdownSpecialFun();
        }
    }

    public synchronized void setThirdAppInstall(Context context,int level){
        final int caller=Binder.getCallingUid();
        PackageManager pm = context.getPackageManager();
        String pkg = pm.getNameForUid(caller);
        Log.i(tag, "setThirdAppInstall  call app pkg = " + pkg);
        // Only the first prefix is accepted here, a narrower rule than the other guarded methods
        // use.
        if(pkg != null && pkg.startsWith("com.milalio.ai.")){
            if(spManagerService == null) {
                Log.e(tag, "error, spManagerService[setThirdAppInstall] is null");
                return;
            }
            spManagerService.setSpecialFunLevel(level);
        }
    }

    /**
     * Returns the service's value for provisioned. -1 is also returned for a denied caller and for
     * a missing service.
     */
    public synchronized int deviceProvisioned(Context context,int provisioned){
        final int caller=Binder.getCallingUid();
        PackageManager pm = context.getPackageManager();
        String pkg = pm.getNameForUid(caller);
        Log.i(tag, "deviceProvisioned  call app pkg = " + pkg);
        if(pkg != null && (pkg.startsWith("com.milalio.ai.") || pkg.startsWith("com.santao.usercenter"))){
            if(spManagerService == null) {
                Log.e(tag, "error, spManagerService[deviceProvisioned] is null");
                return -1;
            }
            return spManagerService.getSpecialFunValue(provisioned);
        }
        return -1;
    }


    /**
     * No caller check is made and context is unused; returns the service's boolean for netId, or
     * false when the service is missing.
     */
    public synchronized boolean removeNetwork(Context context,int netId){
            if(spManagerService == null) {
                Log.e(tag, "error, spManagerService[removeNetwork] is null");
                return false;
            }
            return spManagerService.isSpecialFunEnabled(netId);
    }

    /**
     * pkg is the target handed to the service, while the caller's own package is checked
     * separately as callPkg.
     */
    public synchronized void killRunningApp(Context context,String pkg){
        final int caller=Binder.getCallingUid();
        PackageManager pm = context.getPackageManager();
        String callPkg = pm.getNameForUid(caller);
        Log.i(tag, "killRunningApp  call app pkg = " + callPkg);
        if(callPkg != null && (callPkg.startsWith("com.milalio.ai.") || callPkg.startsWith("com.santao.usercenter"))){
            if(spManagerService == null) {
                Log.e(tag, "error, spManagerService[killRunningApp] is null");
                return;
            }
            spManagerService.applySpecialFun(pkg);
        }
    }

    public synchronized void reboot(Context context){
        final int caller=Binder.getCallingUid();
        PackageManager pm = context.getPackageManager();
        String pkg = pm.getNameForUid(caller);
        Log.i(tag, "reboot  call app pkg = " + pkg);
        if(pkg != null && (pkg.startsWith("com.milalio.ai.") || pkg.startsWith("com.santao.usercenter"))){
            if(spManagerService == null) {
                Log.e(tag, "error, spManagerService[reboot] is null");
                return;
            }
            spManagerService.resetSpecialFun();
        }
    }
}
