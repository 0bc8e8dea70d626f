/*
 * Gates recording in FollowAssessmentActivity behind the record-audio and external-storage
 * permissions. requestPermissions starts recording at once, shows the activity's rationale with a
 * request object that can re-ask or cancel, or asks the system. The system's answer comes back
 * through handlePermissionResult, which starts recording, takes the never-ask-again path, or
 * reports denial.
 */
package com.pelnotro.better.module_follow.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Static helpers for the audio and storage permissions. Requests use requestCode (1), and
 * handlePermissionResult ignores every other code.
 */
final class FollowAssessmentPermissions {
    private static final int requestCode = 1;
    private static final String[] permissions = {
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private FollowAssessmentPermissions() {
    }

    static void requestPermissions(@NonNull FollowAssessmentActivity activity) {
        // All three permissions must already be held; holding only some still leads to the
        // rationale check or a system request.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.startRecording();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
            activity.showRationale(new AssessmentPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    static void handlePermissionResult(@NonNull FollowAssessmentActivity activity, int code, int[] grantResults) {
        if (code == requestCode) {
            // Recording starts only when every returned grant is positive. A refusal after which
            // no rationale would be shown is treated as permanent, so the activity shows
            // never-ask-again rather than a plain denial.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startRecording();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions)) {
                activity.showNeverAskAgain();
            } else {
                activity.onPermissionDenied();
            }
        }
    }

    private static final class AssessmentPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep the activity alive; proceed and cancel
         * return quietly once it has been collected.
         */
        private final WeakReference<FollowAssessmentActivity> activityRef;

        private AssessmentPermissionRequest(@NonNull FollowAssessmentActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            FollowAssessmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        @Override
        public void cancel() {
            FollowAssessmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onPermissionDenied();
        }
    }
}
