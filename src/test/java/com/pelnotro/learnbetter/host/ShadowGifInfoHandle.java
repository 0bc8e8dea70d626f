package com.pelnotro.learnbetter.host;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of a run under Robolectric: the GIF library decodes in a native library built
 * for the device only. With its package instrumented, its native calls answer defaults; this
 * gives each GIF a one-pixel frame so the drawables the screens build can be made and shown.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {

    @Implementation
    protected static int getWidth(long handle) {
        return 1;
    }

    @Implementation
    protected static int getHeight(long handle) {
        return 1;
    }
}
