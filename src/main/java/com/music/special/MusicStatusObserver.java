/*
 * Watches the shared music status value and dismisses the floating music window whenever a posted
 * status equals 3; null values are ignored.
 */
package com.music.special;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.music.windowUtil.MusicFloatWindow;

class MusicStatusObserver implements Observer<Integer> {
  final SpecialMusicService service;

  MusicStatusObserver(SpecialMusicService service) {
    this.service = service;
  }

  @Override
  public void onChanged(@Nullable Integer status) {
    if (status != null && status == 3) {
      // 移除浮窗
      MusicFloatWindow.getInstance().dismiss();
    }
  }
}
