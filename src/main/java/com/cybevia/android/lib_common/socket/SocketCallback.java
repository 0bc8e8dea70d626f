/*
 * Callbacks that SocketEventListener posts through HandlerUtil.runOnUiThread for open, failed
 * connect, close and each message.
 */
package com.cybevia.android.lib_common.socket;

public interface SocketCallback {
    void onOpen();

    void onConnectFailed();

    void onClose();

    void onMessage(String message);
}
