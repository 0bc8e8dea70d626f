/*
 * Runs the permission check before recording on the word detail screen. When all three permissions
 * are held it records at once; otherwise it either shows the activity's rationale with a request
 * object or asks the system directly. The activity must forward its permission result here, where
 * request code 2 routes it to the record, denied or never-ask-again handler.
 */
package com.pelnotro.better.module_word.view;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class WordDetailPermissions {
  private static final String[] PERMISSIONS = new String[]{
      "android.permission.RECORD_AUDIO",
      "android.permission.READ_EXTERNAL_STORAGE",
      "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_CODE = 2;

  private WordDetailPermissions() {
  }

  static void checkPermissions(@NonNull WordDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.recordWithPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
        target.showRecordRationale(new RecordPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull WordDetailActivity target, int requestCode,
                                         int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CODE:
        // Recording starts only when every requested permission was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.recordWithPermission();
        } else {
          // After a denial, a false rationale flag means the user chose not to be asked again, so
          // the never-ask-again handler runs instead of the denied one.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.onRecordPermissionNeverAskAgain();
          } else {
            target.onRecordPermissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class RecordPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale dialog does not keep a destroyed activity alive; proceed
     * and cancel do nothing once the activity is collected.
     */
    private final WeakReference<WordDetailActivity> weakTarget;

    private RecordPermissionRequest(@NonNull WordDetailActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      WordDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void cancel() {
      WordDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.onRecordPermissionDenied();
    }
  }
}
