package com.pelnotro.better.module_word.readaloud;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runtime permission handling for {@link ReadaloudAssessmentActivity}.
 *
 * <p>Permissions required:
 * <ul>
 *   <li>{@code RECORD_AUDIO}</li>
 *   <li>{@code READ_EXTERNAL_STORAGE}</li>
 *   <li>{@code WRITE_EXTERNAL_STORAGE}</li>
 * </ul>
 *
 * <p>Called with the activity when recording should start and from its permission result.</p>
 */
final class RecordPermissionHelper {

    /**
     * hasSelfPermissions passes only when all three are granted. A single missing storage grant
     * sends the user through the request flow.
     */
    private static final String[] PERMISSIONS =
            {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Shared by both request calls; onPermissionResult ignores any other code.
     */
    private static final int REQUEST_CODE = 1;

    private RecordPermissionHelper() {
    }

    /**
     * Entry point for starting a recording. It records at once if granted; otherwise it requests
     * the permissions, showing a rationale first when the system suggests one.
     */
    static void requestRecordPermission(@NonNull ReadaloudAssessmentActivity act) {
        if (PermissionUtils.hasSelfPermissions(act, PERMISSIONS)) {
            // Permission granted: proceed directly.
            act.startRecording();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(act, PERMISSIONS)) {
            // Permission not granted: show rationale dialog before requesting.
            act.showPermissionRationale(new RecordPermissionRequest(act));
        } else {
            // No rationale needed: request directly.
            ActivityCompat.requestPermissions(act, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void onPermissionResult(@NonNull ReadaloudAssessmentActivity activity, int requestCode,
                                   int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty grantResults, as delivered for an interrupted request, counts as denied. After
        // a denial, a false rationale check means the user chose not to be asked again, and true
        // means a plain denial.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            // All permissions granted: proceed with recording.
            activity.startRecording();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
            // Denied and the system will not ask again.
            activity.showNeverAskAgain();
        } else {
            // Denied.
            activity.showPermissionDenied();
        }
    }

    /**
     * A {@link PermissionRequest} that holds a {@link WeakReference} to the activity so it
     * does not leak. Used for the "show rationale then request" flow.
     */
    private static final class RecordPermissionRequest implements PermissionRequest {

        private final WeakReference<ReadaloudAssessmentActivity> activityRef;

        private RecordPermissionRequest(@NonNull ReadaloudAssessmentActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /** Requests the permissions after the rationale was accepted. */
        @Override
        public void proceed() {
            // The activity may have been destroyed while the dialog was up; in that case nothing
            // is requested.
            ReadaloudAssessmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }

        /** Rationale declined. */
        @Override
        public void cancel() {
            ReadaloudAssessmentActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showPermissionDenied();
        }
    }
}
