/*
 * Receives the response to the album play-count request; both the success and the error handlers
 * are empty, so the outcome has no effect.
 */
package com.music.special;

import com.cybevia.android.lib_common.network.callback.HttpCallback;

class PlayCountCallback extends HttpCallback<Object> {
  final SpecialMusicService service;

  PlayCountCallback(SpecialMusicService service) {
    this.service = service;
  }

  @Override
  public void onSuccess(Object object) {


  }

  @Override
  public void onError(int code, String msg) {

  }
}
