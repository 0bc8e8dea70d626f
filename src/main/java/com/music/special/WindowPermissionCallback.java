/*
 * Relays the floating window's permission result as a broadcast with action
 * "music_window_broad_cast" and the boolean extra "permission". It is sent through the context
 * that was passed to startPlaybackService, so receivers must register for that action.
 */
package com.music.special;

import android.content.Context;
import android.content.Intent;

import com.music.windowUtil.MusicFloatWindow;

class WindowPermissionCallback implements MusicFloatWindow.ResultCallback {
  final SpecialMusicService service;

  final Context context;

  WindowPermissionCallback(SpecialMusicService service, Context context) {
    this.service = service;
    this.context = context;
  }

  @Override
  public void onResult(boolean result) {
    Intent intent = new Intent("music_window_broad_cast");
    intent.putExtra("permission", result);
    context.sendBroadcast(intent);
  }
}
