/*
 * Deferred playback start that can resume from a saved position. It does nothing once the activity
 * is leaving or destroyed; otherwise it sets a seek and starts the player.
 */
package com.pelnotro.better.module_follow.view;

class SeekStartRunnable implements Runnable {

    final int seekPosition;
    final ChapterVideoActivity activity;

    SeekStartRunnable(ChapterVideoActivity activity, int seekPosition) {

        this.activity = activity;
        this.seekPosition = seekPosition;
    }

    @Override
    public void run() {
        if (!activity.finishAfterResult && !activity.isDestroyed()) {
            // Seeks only strictly inside the video. With videoLength 120, positions 1 to 118 seek
            // (30 is passed as 30000), while 0 or 119 start from the beginning.
            if (seekPosition > 0 && seekPosition < activity.currentChapter.getVideoLength() - 1) {
                activity.videoPlayer.getCurrentPlayer().setSeekOnStart(seekPosition * 1000);
            }
            activity.videoPlayer.getCurrentPlayer().startPlayLogic();
        }
    }

}
