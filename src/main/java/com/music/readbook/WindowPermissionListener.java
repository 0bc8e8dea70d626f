/*
 * Takes the float-window permission result from MusicFloatWindow.show and rebroadcasts it as the
 * boolean extra "permission" on action "music_window_broad_cast", sent through the context given
 * to startPlaybackService.
 */
package com.music.readbook;

import android.content.Context;
import android.content.Intent;

import com.music.windowUtil.MusicFloatWindow;

/*绑定悬浮窗权限允许结果回调*/
class WindowPermissionListener implements MusicFloatWindow.ResultCallback {
   final ReadBookService service;
   final Context context;

    WindowPermissionListener(ReadBookService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void onResult(boolean grantResult) {
        Intent intent = new Intent("music_window_broad_cast");
        intent.putExtra("permission",grantResult);
        context.sendBroadcast(intent);
    }
}
