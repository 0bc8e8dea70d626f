package com.pelnotro.learnbetter;

import com.lzx.basecode.e;
import com.lzx.starrysky.g;

import org.jetbrains.annotations.NotNull;

class PlaybackStateListener implements com.lzx.starrysky.a_2 {
    final MyApplication application;

    PlaybackStateListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void a(@NotNull e state) {
        // State codes -1 and 0 both lead to the same call; any other code is ignored.
        if (state.f() == -1
                || state.f() == 0) {
            g.h().k();
        }
    }
}
