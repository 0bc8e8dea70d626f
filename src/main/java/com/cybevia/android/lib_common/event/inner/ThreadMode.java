package com.cybevia.android.lib_common.event.inner;

/**
 * The thread a subscriber method runs on.
 */
public enum ThreadMode {
    /** The Android main thread. */
    MAIN_THREAD,
    /** The thread that posts. */
    POSTING,
    /** A background thread. */
    BACKGROUND
}
