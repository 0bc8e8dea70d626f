/*
 * Handles the button in MusicActivity's overlay-permission dialog: it dismisses that dialog, then
 * calls the activity's playerController.startPlaybackService.
 */
package com.music;

import android.view.View;

class FloatPermissionClickListener implements View.OnClickListener {
    final MusicActivity activity;

    FloatPermissionClickListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
        activity.playerController.startPlaybackService(activity);
    }
}
