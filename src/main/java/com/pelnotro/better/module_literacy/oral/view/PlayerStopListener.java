/*
 * When playback finishes, stops and releases the result activity's MediaPlayer and clears the
 * field.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.media.MediaPlayer;

class PlayerStopListener implements MediaPlayer.OnCompletionListener {
    final OralCalculationResultActivity activity;

    PlayerStopListener(OralCalculationResultActivity oralCalculationResultActivity) {
        activity = oralCalculationResultActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (activity.mediaPlayer != null) {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            // Setting the field to null makes a later completion skip the block, so a released
            // player is never stopped or released again.
            activity.mediaPlayer = null;
        }
    }
}
