/*
 * Gates FollowEnglishActivity's recording behind the single record-audio permission and uses
 * request code 2 to tell its results apart. requestPermissions calls onRecordPermissionGranted
 * when the permission is already held, shows the activity's rationale, or asks the system.
 * handlePermissionResult turns the answer into the granted, never-ask-again or denied callback and
 * ignores any other code.
 */
package com.pelnotro.better.module_follow.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FollowEnglishPermissions {
    private static final int requestCode = 2;
    private static final String[] permissions = {"android.permission.RECORD_AUDIO"};

    private FollowEnglishPermissions() {
    }

    static void requestPermissions(@NonNull FollowEnglishActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onRecordPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.showRecordRationale(new EnglishPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    static void handlePermissionResult(@NonNull FollowEnglishActivity activity, int code, int[] grantResults) {
        if (code == requestCode) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.onRecordPermissionGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.onRecordPermissionNeverAskAgain();
            } else {
                activity.onRecordPermissionDenied();
            }
        }
    }

    private static final class EnglishPermissionRequest implements PermissionRequest {
        /**
         * Weak, so the rationale's request object cannot keep the activity alive; both callbacks
         * do nothing once it is gone.
         */
        private final WeakReference<FollowEnglishActivity> activityRef;

        private EnglishPermissionRequest(@NonNull FollowEnglishActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            FollowEnglishActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        @Override
        public void cancel() {
            FollowEnglishActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onRecordPermissionDenied();
        }
    }
}
