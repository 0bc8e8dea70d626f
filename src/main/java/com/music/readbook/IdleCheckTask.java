/*
 * Timer callback installed by ReadBookService.initPlayer; on each tick it dismisses the global
 * float window once the activity stack is empty.
 */
package com.music.readbook;

import com.music.windowUtil.MusicFloatWindow;
import com.cybevia.android.lib_common.app.ActivityStack;

class IdleCheckTask implements Runnable {
    final ReadBookService service;

    IdleCheckTask(ReadBookService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (ActivityStack.getInstance().getSize() <= 0) {
            MusicFloatWindow.getInstance().dismiss();
        }
    }
}
