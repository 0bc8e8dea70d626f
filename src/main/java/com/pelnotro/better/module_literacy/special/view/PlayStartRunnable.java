/*
 * Starts playback on the video detail activity's player and, if the activity's isFullscreen flag
 * is set, then switches it to fullscreen through showFull.
 */
package com.pelnotro.better.module_literacy.special.view;

class PlayStartRunnable implements Runnable {
  final SpecialVideoDetailActivity activity;

  PlayStartRunnable(SpecialVideoDetailActivity activityRef) {
    activity = activityRef;
  }

  @Override public void run() {
    activity.videoPlayer.startPlayLogic();
    if (activity.isFullscreen) {
      activity.showFull();
    }
  }
}
