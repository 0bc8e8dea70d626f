package com.pelnotro.better.module_mine.fragment;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Anonymous click consumer that opens the photo chooser when the
 * camera permission is granted and requests it otherwise.
 */
class CameraPermissionConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

    private final PersonageFragment fragment;

    CameraPermissionConsumer(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit t) throws Exception {
        // Only CAMERA is checked here, so the chooser can open while storage is still ungranted.
        // CameraPermissionHelper works on camera plus both storage permissions.
        if (ContextCompat.checkSelfPermission(fragment.context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            CameraPermissionHelper.requestCamera(fragment);
        } else {
            fragment.showPhotoChooser();
        }
    }
}
