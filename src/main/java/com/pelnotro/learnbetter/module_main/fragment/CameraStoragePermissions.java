/*
 * Runs the camera and storage permission flow for RegisterNameGenderFragment, and the fragment
 * supplies every dialog and the picker. requestCameraStorage opens the head-image picker at once
 * if all three permissions are held. If a rationale is due, it shows one with a
 * WeakPermissionRequest. Otherwise it asks the system directly. The fragment must route the
 * system's answer into handlePermissionResult, which matches it by REQUEST_CODE.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraStoragePermissions {
    private static final String[] PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code used by both requestPermissions calls; handlePermissionResult ignores any
     * result that carries another code.
     */
    private static final int REQUEST_CODE = 0;

    /**
     * Holds the fragment in a WeakReference so a pending rationale does not keep it alive; once
     * the fragment is collected, proceed and cancel do nothing.
     */
    private static final class WeakPermissionRequest implements PermissionRequest {
        private final WeakReference<RegisterNameGenderFragment> fragmentRef;

        private WeakPermissionRequest(@NonNull RegisterNameGenderFragment target) {
            this.fragmentRef = new WeakReference<>(target);
        }

        public void proceed() {
            Fragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                fragment.requestPermissions(CameraStoragePermissions.PERMISSIONS, REQUEST_CODE);
            }
        }

        public void cancel() {
            RegisterNameGenderFragment fragment = this.fragmentRef.get();
            if (fragment != null) {
                fragment.showPermissionDeniedToast();
            }
        }
    }

    private CameraStoragePermissions() {
    }

    static void requestCameraStorage(@NonNull RegisterNameGenderFragment target) {
        // hasSelfPermissions needs all three granted, so holding only CAMERA still falls through
        // to the rationale or request branch.
        if (PermissionUtils.hasSelfPermissions((Context) target.requireActivity(), PERMISSIONS)) {
            target.showHeadImgPicker();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.showPermissionRationale(new WeakPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * A grant opens the picker. A denial with no rationale due shows the settings dialog, since
     * the system will no longer prompt. Any other denial calls showPermissionDeniedToast.
     */
    static void handlePermissionResult(@NonNull RegisterNameGenderFragment target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.showHeadImgPicker();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
                target.showPermissionDeniedDialog();
            } else {
                target.showPermissionDeniedToast();
            }
        }
    }
}
