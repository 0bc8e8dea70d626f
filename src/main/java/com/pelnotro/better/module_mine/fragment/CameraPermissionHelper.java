/*
 * Decides how to get the camera and storage permissions for PersonageFragment and routes every
 * outcome back to it. requestCamera opens the chooser at once when all three permissions are held.
 * Otherwise it shows a rationale or asks the system directly. handlePermissionResult must receive
 * the system's answer for REQUEST_CODE. CameraPermissionRequest lets the rationale dialog resume
 * or abandon the request.
 */
package com.pelnotro.better.module_mine.fragment;

import android.Manifest;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Requests the camera and storage permissions for PersonageFragment
 * and dispatches the permission result back to it.
 */
final class CameraPermissionHelper {

    /**
     * The same code is sent with each request and checked in handlePermissionResult, so results
     * sent with other codes are ignored.
     */
    private static final int REQUEST_CODE = 0;

    /**
     * The order is the same for every request. A grant needs all three entries in grantResults.
     */
    private static final String[] CAMERA_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private CameraPermissionHelper() {
    }

    static void requestCamera(@NonNull PersonageFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.requireActivity(), CAMERA_PERMISSIONS)) {
            target.showPhotoChooser();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
            target.showRationale(new CameraPermissionRequest(target));
        } else {
            target.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CODE);
        }
    }

    static void handlePermissionResult(@NonNull PersonageFragment target, int requestCode, int[] grantResults) {
        // Returns at once for a request code other than 0, so results sent with other codes are
        // ignored.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // On a grant the chooser opens. Otherwise the second check chooses between
        // onCameraNeverAskAgain and onCameraPermissionDenied.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.showPhotoChooser();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
            target.onCameraNeverAskAgain();
        } else {
            target.onCameraPermissionDenied();
        }
    }

    /**
     * Holds the fragment weakly. If it has been collected, proceed and cancel return without doing
     * anything.
     */
    private static final class CameraPermissionRequest implements PermissionRequest {

        private final WeakReference<PersonageFragment> fragmentRef;

        private CameraPermissionRequest(@NonNull PersonageFragment target) {
            this.fragmentRef = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            PersonageFragment target = fragmentRef.get();
            if (target == null) {
                return;
            }
            // The system prompt follows, and its answer arrives through handlePermissionResult.
            target.requestPermissions(CAMERA_PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            PersonageFragment target = fragmentRef.get();
            if (target == null) {
                return;
            }
            // Declining the rationale takes the same path as a denial.
            target.onCameraPermissionDenied();
        }
    }
}
