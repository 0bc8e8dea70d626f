/*
 * Declares a single no-argument notification for a closed window.
 */
package com.music.windowUtil;

interface WindowCloseCallback {
    void onClose();
}
