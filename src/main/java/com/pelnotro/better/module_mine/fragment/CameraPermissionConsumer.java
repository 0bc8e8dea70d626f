package com.pelnotro.better.module_mine.fragment;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Anonymous click consumer that opens the photo chooser when the
 * camera and storage permissions are granted and requests them otherwise.
 */
class CameraPermissionConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

    private final PersonageFragment fragment;

    CameraPermissionConsumer(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit t) throws Exception {
        // Camera and both storage permissions are checked here, the same set CameraPermissionHelper
        // requests, so the chooser opens directly only when all three are granted.
        if (ContextCompat.checkSelfPermission(fragment.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(fragment.context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(fragment.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            CameraPermissionHelper.requestCamera(fragment);
        } else {
            fragment.showPhotoChooser();
        }
    }
}
