/*
 * Singleton that installs and uninstalls packages by forwarding to one PmInstallManagerService,
 * which is built from the Context given when the instance is created. Every operation is
 * synchronized and checks that service is non-null, otherwise logging and returning -1. If the
 * service is present, the operation passes its path or package name, observer or callback and user
 * id on unchanged and returns the service's int.
 */
package com.milalio.ai.middleware.manager;

import android.content.Context;
import android.util.Log;

import com.milalio.ai.middleware.manager.service.PmInstallManagerService;

/**
 * App安装控制类，安装、卸载APP
 */
public class PackageInstallManager {
    private static final String tag = "o";
    private static PackageInstallManager instance;
    /**
     * Static and set only by the constructor, so it keeps the Context from the call that created
     * the instance.
     */
    private static PmInstallManagerService service;

    private PackageInstallManager(Context context) {
        service = new PmInstallManagerService(context);
    }

    /**
     * 获取PackageInstallManager对象，用于对外提供接口调用
     */
    public static PackageInstallManager getInstance(Context context) {
        // The context check comes first, so a null context returns null even when an instance
        // already exists. Once the instance is built, any later non-null context is ignored.
        if (context == null) {
            Log.e(tag, "error, input param error, context is null");
            return null;
        }
        if (instance != null) {
            return instance;
        } else {
            instance = new PackageInstallManager(context);
            return instance;
        }
    }

    /** 安装操作码 */
    public static final int OP_CODE_01 = 0xA001;
    /**
     * Values run from 0xA001 to 0xA006, then jump to 0xA010 for OP_CODE_07 and end at 0xA012 for
     * OP_CODE_09. None of them are read inside this class.
     */
    public static final int OP_CODE_02 = 0xA002;
    public static final int OP_CODE_03 = 0xA003;
    public static final int OP_CODE_04 = 0xA004;
    public static final int OP_CODE_05 = 0xA005;
    public static final int OP_CODE_06 = 0xA006;
    public static final int OP_CODE_07 = 0xA010;
    public static final int OP_CODE_08 = 0xA011;
    public static final int OP_CODE_09 = 0xA012;

    /**
     * 清除内部存储
     *
     * @param pmCallBack 回调函数
     * @return 执行结果：-1，代表失败
     */
    public synchronized int clearInternalFlash(final IStateObserver pmCallBack) {
        if (service == null) {
            Log.e(tag, "error, pmManagerService[ClearInternalFlash] is null");
            return -1;
        }
        // The callback goes to queryInstallState, and the int it returns is passed back unchanged.
        return service.queryInstallState(pmCallBack);
    }

    /**
     * 安装Apk
     *
     * @param apkFilePath APK文件路径（含文件名）
     * @param observer    安装回调函数
     * @param flag        安装参数
     * @param userid      UserId
     * @return 执行结果：-1，代表失败
     */
    public synchronized int installPackageWithFlags(String apkFilePath, IPmInstallObserver observer, int flag, int userid) {
        if (service == null) {
            Log.e(tag, "error, pmManagerService[pmInstall fun1] is null");
            return -1;
        }
        // Same path as installPackage, but with the extra flag forwarded. apkFilePath is not
        // checked here for null or existence.
        return service.installWithFlags(apkFilePath, observer, flag, userid);
    }

    /**
     * 安装Apk
     *
     * @param apkFilePath APK文件路径（含文件名）
     * @param observer    安装回调函数
     * @param userid      UserId
     * @return 执行结果：-1，代表失败
     */
    public synchronized int installPackage(String apkFilePath, IPmInstallObserver observer, int userid) {
        if (service == null) {
            Log.e(tag, "error, pmManagerService[pmInstall] is null");
            return -1;
        }
        return service.install(apkFilePath, observer, userid);
    }

    /**
     * 安装卸载
     *
     * @param apkPackageName 安装包名
     * @param observer       卸载回调函数
     * @param userid         UserId
     * @return 执行结果：-1，代表失败
     */
    public synchronized int uninstallPackage(String apkPackageName, IPmDeleteObserver observer, int userid) {
        if (service == null) {
            Log.e(tag, "error, pmManagerService[pmUninstall] is null");
            return -1;
        }
        return service.uninstall(apkPackageName, observer, userid);
    }
}
