/*
 * When playback finishes, stops and releases the fragment's MediaPlayer and sets the field to null
 * so it is not used again.
 */
package com.cybevia.android.lib_common.dialog;

import android.media.MediaPlayer;

class TimerCompletionListener implements MediaPlayer.OnCompletionListener {

    final TimerDialogFragment fragment;

    TimerCompletionListener(TimerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion (MediaPlayer mediaPlayer) {
        // The null check avoids a second release if the field was already cleared.
        if (fragment.mediaPlayer != null) {
            fragment.mediaPlayer.stop();
            fragment.mediaPlayer.release();
            fragment.mediaPlayer = null;
        }
    }
}
