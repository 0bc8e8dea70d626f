/*
 * Client for a system install service resolved by name, plus a local PackageManager used to read
 * package names from APK files. install and installWithFlags check the service and the path, then
 * parse the archive for its package name. They pass the path, observer, name, flags and mode to
 * the service; install always sends flags 0. uninstall forwards a package name, and
 * queryInstallState registers a state observer. Every public method is synchronized and returns -1
 * when the service is missing, an input is null, the name cannot be read or the remote call
 * throws; otherwise it returns the service's result.
 */
package com.milalio.ai.middleware.manager.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.ServiceManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.IPmDeleteObserver;
import com.milalio.ai.middleware.manager.IPmInstallObserver;
import com.milalio.ai.middleware.manager.IPmInstallService;
import com.milalio.ai.middleware.manager.IStateObserver;

import java.io.File;


/**
 * Service for installing and uninstalling packages
 */
public class PmInstallManagerService {
    private final String TAG = "PmInstallManagerService";

    /**
     * Static, so each new instance replaces the manager and service used by all instances.
     */
    private static PackageManager packageManager;
    private static IPmInstallService installService;
    
    public PmInstallManagerService(Context context) {

        Log.i(TAG, "Start new PmInstallManagerService .....");

        packageManager = context.getPackageManager();

        installService = IPmInstallService.Stub.asInterface(ServiceManager.getService("NextPmInstallService"));

        if (installService==null) {
            Log.e(TAG, "error , mPmInstallService = " + installService);
        }

    }

    /**
     * Returns the service's registration result, or -1 when the service is unavailable.
     */
    public synchronized int queryInstallState(IStateObserver observer) {
        int res = -1;

        if (installService == null){
            return res;
        }
        try{
            res = installService.registerStateObserver(observer);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public synchronized int install( String apkfilepath, IPmInstallObserver observer, int mode) {
        int res = -1;
        String pkgName = null;

        if (installService == null){
            return res;
        }

        if(apkfilepath == null) {
            Log.e(TAG, "error , pmInstall fun input param path == null !!!");
            return res;
        }

        // Parsing the archive first means a missing or unparsable file is rejected here without
        // reaching the service.
        pkgName = getPackageNameFromApk(apkfilepath);
        if(pkgName == null) {
            Log.e(TAG, "error, pmInstall fun no found packagename!");
            return res;
        }
        try {
            res = installService.installPackage(apkfilepath, observer, pkgName, 0/*installFlags*/, mode);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    public synchronized int installWithFlags(String apkfilepath, IPmInstallObserver observer, int flags, int mode) {
        int res = -1;
        String pkgName = null;

        if (installService == null){
            return res;
        }

        if(apkfilepath == null) {
            Log.e(TAG, "error , pmInstall fun1 input param path == null !!!");
            return res;
        }

        pkgName = getPackageNameFromApk(apkfilepath);
        if(pkgName == null) {
            Log.e(TAG, "error, pmInstall fun1 no found packagename!");
            return res;
        }
        try {
            res = installService.installPackage(apkfilepath, observer, pkgName, flags/*installFlags*/, mode);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * No local check is made that the package is installed; the service decides.
     */
    public synchronized int uninstall(String packageName, IPmDeleteObserver observer, int mode) {
        int res = -1;

        if (installService == null){
            return res;
        }

        if(packageName == null) {
            Log.e(TAG, "error, pmUninstall input param  packagename == null!");
            return res;
        }
        try {
            res = installService.deletePackage(packageName, observer, mode);
        }catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }


    /**
     * Returns null for a null path, for a path that is not a regular file, or for an archive the
     * PackageManager cannot parse.
     */
    private String getPackageNameFromApk(String archiveFilePath) {

        String pkgPkgName = null;
        if(archiveFilePath == null) {
            Log.e(TAG, "error, apkInfo fun archiveFilePath == null");
            return null;
        }
        if(!new File(archiveFilePath).isFile()) {
            Log.e(TAG, "error, apkInfo fun archiveFilePath file is not exist!");
            return null;
        }
        if(null == packageManager) {
            Log.e(TAG, "apkInfo fun mPM == null");
        }
        // GET_ACTIVITIES also requests activity data, though only the package name is read.
        PackageInfo pkgInfo = packageManager.getPackageArchiveInfo(archiveFilePath,PackageManager.GET_ACTIVITIES);
        Log.i(TAG, "apkInfo fun pkgInfo = " + pkgInfo);
        if (pkgInfo != null) {
            pkgPkgName = pkgInfo.applicationInfo.packageName;
        }

        return pkgPkgName;
    }

};
