package com.pelnotro.learnbetter.module_main.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs the splash permission request by hand. PERMISSIONS must stay in step with the annotation
 * lists on SplashActivity.
 */
final class PermissionHelper {
    static void requestPermissions(@NonNull SplashActivity activity) {
        // If everything is already granted, it continues at once without showing any system
        // dialog.
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.onPermissionsGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showRationaleDialog(new RationaleRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * Only REQUEST_CODE results are handled; others are ignored.
     */
    static void onRequestPermissionsResult(@NonNull SplashActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE:
                // If any permission is missing and no rationale may be shown, it was permanently
                // denied, so the settings dialog is used.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPermissionsGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                    activity.showNeverAskAgainDialog();
                } else {
                    activity.showPermissionDeniedDialog();
                }
                break;
            default:
                break;
        }
    }

    private static final int REQUEST_CODE = 1;

    private static final String[] PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.RECEIVE_SMS", "android.permission.READ_SMS"};

    private PermissionHelper() {
    }

    /**
     * Holds the activity weakly, so a dialog that keeps this request does not keep a destroyed
     * activity alive. Both actions do nothing once it is gone.
     */
    private static final class RationaleRequest implements PermissionRequest {
        private final WeakReference<SplashActivity> weakTarget;

        private RationaleRequest(@NonNull SplashActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SplashActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            SplashActivity target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.showPermissionDeniedDialog();
        }
    }
}
