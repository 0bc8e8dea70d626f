/*
 * Starts the APK download once the bound service connects, giving it the activity's apkUrl and a
 * SplashDownloadListener tied to this connection. If getting the service or starting the download
 * throws, the exception is reported to Bugly and the same URL is offered to any app able to view
 * it.
 */
package com.pelnotro.learnbetter.module_main.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.tencent.bugly.crashreport.CrashReport;
import com.cybevia.android.lib_common.service.DownloadService;
import com.cybevia.android.lib_common.toast.ToastUtils;
import com.cybevia.android.lib_common.utils.Logger;

class SplashServiceConnection implements ServiceConnection {
    final SplashActivity activity;

    SplashServiceConnection(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Any exception here, including a binder of another type failing the cast, goes to the
        // catch below.
        try {
            ((DownloadService.DownloadBinder) iBinder).getService().startDownload(this.activity.apkUrl, new SplashDownloadListener(this));
        } catch (Exception e) {
            // fall back to opening the download link in a browser
            CrashReport.postCatchedException(new Throwable("bindService error "));
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(this.activity.apkUrl));
            // Resolving first means the chooser opens only when some app can handle the URL;
            // otherwise a short toast is shown instead.
            if (intent.resolveActivity(this.activity.getPackageManager()) != null) {
                Logger.log("componentName = " + intent.resolveActivity(this.activity.getPackageManager()).getClassName());
                this.activity.startActivity(Intent.createChooser(intent, "\u8bf7\u9009\u62e9\u6d4f\u89c8\u5668"));
                return;
            }
            ToastUtils.showShort(this.activity, "\u8bf7\u4e0b\u8f7d\u6d4f\u89c8\u5668");
        }
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
