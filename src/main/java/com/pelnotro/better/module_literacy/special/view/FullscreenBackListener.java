/*
 * Click listener that makes the held video detail activity's player leave fullscreen through
 * onBackFullscreen when its view is tapped.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

class FullscreenBackListener implements View.OnClickListener {
  final SpecialVideoDetailActivity activity;

  FullscreenBackListener(SpecialVideoDetailActivity activityRef) {
    activity = activityRef;
  }

  @Override public void onClick(View v) {
    activity.videoPlayer.onBackFullscreen();
  }
}
