/*
 * Makes recording in EnglishFollowAssessmentActivity wait for the audio and storage runtime
 * permissions. If all three are already granted, requestRecordPermissions starts recording at
 * once. If the system advises an explanation, it shows the activity's rationale dialog with a
 * RecordPermissionRequest; otherwise it asks the system directly. The activity must pass its
 * permission result to onRequestPermissionsResult, which then starts recording, shows the
 * never-ask-again dialog or reports a plain denial.
 */
package com.pelnotro.better.module_follow.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EnglishFollowPermissions {
    private static final int REQUEST_CODE = 0;
    private static final String[] PERMISSIONS = new String[]{
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private EnglishFollowPermissions() {}

    static void requestRecordPermissions(@NonNull EnglishFollowAssessmentActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.startRecording();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showRationaleDialog(new RecordPermissionRequest(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(@NonNull EnglishFollowAssessmentActivity activity,
                                           int requestCode, int[] grantResults) {
        // Results carrying any other request code are ignored, so only requests made here with
        // REQUEST_CODE reach this logic.
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startRecording();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showNeverAskAgainDialog();
            } else {
                activity.onRecordPermissionDenied();
            }
        }
    }

    private static final class RecordPermissionRequest implements PermissionRequest {
        /**
         * The activity is held weakly so a pending rationale dialog does not keep it alive. Once
         * it has been collected, proceed and cancel do nothing.
         */
        private final WeakReference<EnglishFollowAssessmentActivity> activityRef;

        private RecordPermissionRequest(@NonNull EnglishFollowAssessmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            EnglishFollowAssessmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            EnglishFollowAssessmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onRecordPermissionDenied();
        }
    }
}
