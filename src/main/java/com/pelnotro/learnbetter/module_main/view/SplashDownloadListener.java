/*
 * Relays DownloadService events to the SplashActivity reached through its SplashServiceConnection,
 * writing straight into that activity's fields.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.cybevia.android.lib_common.service.DownloadService;
import com.cybevia.android.lib_common.toast.ToastUtils;

import java.io.File;

class SplashDownloadListener implements DownloadService.DownloadListener {
    final SplashServiceConnection owner;

    SplashDownloadListener(SplashServiceConnection serviceConnection) {
        this.owner = serviceConnection;
    }

    @Override
    public void onComplete(File file) {
        // pending turns true only on completion and back to false on each progress tick; the file
        // is stored before installApk and onDownloadFinished run.
        this.owner.activity.pending = true;
        this.owner.activity.apkFile = file;
        this.owner.activity.installApk(file);
        this.owner.activity.onDownloadFinished();
    }

    @Override
    public void onProgress(int progress) {
        this.owner.activity.pending = false;
        // Progress is dropped while no dialog exists.
        if (this.owner.activity.progressDialog != null) {
            this.owner.activity.progressDialog.setProgress(progress);
        }
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onError(String message) {
        ToastUtils.show(this.owner.activity, message, 0);
    }
}
