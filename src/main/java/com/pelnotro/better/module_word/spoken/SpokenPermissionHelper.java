/*
 * Runs the runtime permission flow for recording in the assessment activity. checkPermissions
 * starts recording at once when the audio and storage permissions are all held; otherwise it shows
 * the rationale or asks the system. The activity must pass its permission results to
 * onRequestPermissionsResult. That method starts recording if every permission was granted and
 * otherwise picks between the never-ask-again dialog and the denied message. The rationale's
 * PermissionRequest asks again on proceed and shows the denied message on cancel.
 */
package com.pelnotro.better.module_word.spoken;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SpokenPermissionHelper {

    /**
     * onRequestPermissionsResult ignores results that carry any other request code.
     */
    private static final int REQUEST_CODE = 0X0;
    private static final String[] PERMISSIONS = {
            "android.permission.RECORD_AUDIO",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    private SpokenPermissionHelper() {
    }

    static void checkPermissions(@NonNull EnglishSpokenAssessmentActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.startRecording();
            return;
        }
        if (PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            activity.showRationale(new PermissionRequestCallback(activity));
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(@NonNull EnglishSpokenAssessmentActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.startRecording();
                return;
            }
            // After a denial, a false rationale answer is taken as never ask again, so the user is
            // shown that dialog rather than the plain denied message.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showNeverAskAgainDialog();
            } else {
                activity.showPermissionDenied();
            }
        }
    }

    private static final class PermissionRequestCallback implements PermissionRequest {

        /**
         * Held weakly so a pending rationale dialog does not keep a finished activity alive; once
         * the activity is collected, proceed and cancel do nothing.
         */
        private final WeakReference<EnglishSpokenAssessmentActivity> activityRef;

        private PermissionRequestCallback(@NonNull EnglishSpokenAssessmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            EnglishSpokenAssessmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }

        @Override
        public void cancel() {
            EnglishSpokenAssessmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showPermissionDenied();
        }
    }
}
