/*
 * Receives OkHttp WebSocket events and mirrors them into WebSocketManager's shared fields
 * webSocket, connected and handler. On open it starts the heartbeat loop; on close or failure it
 * clears the handler's pending posts to stop that loop. Callback calls are posted to the UI
 * thread. Events from a socket other than the manager's current one are dropped, and a close is
 * reported once even when OkHttp delivers both onClosing and onClosed. Failures trigger a
 * reconnect unless the message is "Socket closed".
 */
package com.cybevia.android.lib_common.socket;

import android.os.Handler;

import com.vise.utils.handler.HandlerUtil;
import com.cybevia.android.lib_common.utils.Logger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

class SocketEventListener extends WebSocketListener {
    final WebSocketManager manager;
    /**
     * This is the socket that onClosing last reset. onClosed compares against it so that the same
     * socket is not reset and reported a second time.
     */
    private WebSocket closedSocket;

    SocketEventListener(WebSocketManager manager) {
        this.manager = manager;
    }

    /** A socket closed and then followed by a new connect: its late events leave the new one alone. */
    private boolean replaced(WebSocket webSocket) {
        // If manager.webSocket is null, nothing has replaced the socket, so the event is handled.
        // For example, after old socket A closes and new socket B opens, A's late events see B and
        // are dropped.
        return manager.webSocket != null && manager.webSocket != webSocket;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        Logger.info("WebSocket 打开:" + response.toString());
        manager.webSocket = webSocket;
        // HTTP 101 (Switching Protocols) is the status of a successful WebSocket upgrade; any
        // other code triggers a reconnect.
        manager.connected = response.code() == 101;
        if (!(manager.connected)) {
            manager.reconnect();
        } else {
            Logger.info("WebSocket 连接成功" + response.message());
            // The Handler is created inside this lambda, which runs on the main thread, so new
            // Handler() binds to the main looper.
            HandlerUtil.runOnUiThread(() -> {
                if (manager.callback != null) {
                    manager.callback.onOpen();
                }
                if (manager.handler == null) {
                    manager.handler = new Handler();
                }
            });
            // The first heartbeat check runs 5000 ms after open, and HeartbeatTask reposts itself
            // from then on.
            manager.handler.postDelayed(manager.heartbeatTask, 5000L);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
        if (manager.callback != null) {
            HandlerUtil.runOnUiThread(() -> manager.callback.onMessage(text));
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
        if (manager.callback != null) {
            // Binary frames reach the callback as a Base64 string, because SocketCallback takes
            // only text.
            HandlerUtil.runOnUiThread(() -> manager.callback.onMessage(bytes.base64()));
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        if (replaced(webSocket)) {
            return;
        }
        // onClosed skips a socket already reset here, so callback.onClose fires once per close.
        closedSocket = webSocket;
        manager.webSocket = null;
        manager.connected = false;
        Logger.error("websocket", "websocket==>连接已关闭！！" + reason);
        if (manager.handler != null) {
            // removeCallbacksAndMessages(null) removes every pending post, including the queued
            // HeartbeatTask, which ends the heartbeat loop.
            manager.handler.removeCallbacksAndMessages(null);
        }
        if (manager.callback != null) {
            HandlerUtil.runOnUiThread(() -> manager.callback.onClose());
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        if (replaced(webSocket) || closedSocket == webSocket) {
            return;
        }
        manager.webSocket = null;
        manager.connected = false;
        Logger.error("websocket", "websocket==>连接已关闭！！");
        if (manager.handler != null) {
            manager.handler.removeCallbacksAndMessages(null);
        }
        if (manager.callback != null) {
            HandlerUtil.runOnUiThread(() -> manager.callback.onClose());
        }
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        if (replaced(webSocket)) {
            return;
        }
        /*
         * 错误日志处理，response 可能为 null
         */
        if (response != null) {
            Logger.info("WebSocket 连接失败：" + response.message());
        }
        Logger.info("WebSocket 连接失败异常原因：" + t.getMessage());
        // Unlike the close paths, this leaves manager.webSocket unchanged.
        manager.connected = false;
        if (manager.handler != null) {
            manager.handler.removeCallbacksAndMessages(null);
        }
        if (manager.callback != null) {
            HandlerUtil.runOnUiThread(() -> manager.callback.onConnectFailed());
        }

        // Every failure but "Socket closed" reconnects, also one without a message (the server
        // dropping the connection ends the stream with an EOFException that has none).
        if (!"Socket closed".equals(t.getMessage())) {
            manager.reconnect();
        }
    }
}
