/*
 * Timer callback that dismisses the floating music window once the activity stack reports no
 * activities; otherwise it leaves the window showing.
 */
package com.music.special;

import com.music.windowUtil.MusicFloatWindow;
import com.cybevia.android.lib_common.app.ActivityStack;

class StopWindowTask implements Runnable {
  final SpecialMusicService service;

  StopWindowTask(SpecialMusicService service) {
    this.service = service;
  }

  @Override
  public void run() {
    // 没有存活的页面时移除浮窗
    if (ActivityStack.getInstance().getSize() <= 0) {
      MusicFloatWindow.getInstance().dismiss();
    }
  }
}
