package com.cybevia.android.lib_common.socket;

import android.os.Handler;
import android.os.Looper;

import com.cybevia.android.lib_common.utils.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

/**
 * WebSocket 客户端：连接后每 5 秒发送心跳，异常断开时重连
 */
public class WebSocketManager {
    private static final WebSocketManager INSTANCE = new WebSocketManager();
    /** Delay before a reconnect attempt. */
    private static final long RECONNECT_DELAY = 5000L;

    private final OkHttpClient client = new OkHttpClient();
    private String url;
    WebSocket webSocket;
    volatile boolean connected;
    SocketCallback callback;
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable heartbeatTask = new HeartbeatTask(this);
    long lastHeartbeatTime;

    public static WebSocketManager getInstance() {
        return INSTANCE;
    }

    public void connect(String url, SocketCallback callback) {
        this.url = url;
        this.callback = callback;
        webSocket = client.newWebSocket(new Request.Builder().url(url).build(), new SocketEventListener(this));
    }

    /** Opens a new connection to the last url after a delay; nothing when none was opened. */
    public void reconnect() {
        if (url == null) {
            return;
        }
        Logger.info("WebSocket 重连：" + url);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (!connected && url != null) {
                connect(url, callback);
            }
        }, RECONNECT_DELAY);
    }

    public boolean isConnected() {
        return connected && webSocket != null;
    }

    public boolean sendMessage(String message) {
        return isConnected() && webSocket.send(message);
    }

    /** Closes the connection for good: no reconnect follows. */
    public void close() {
        url = null;
        handler.removeCallbacksAndMessages(null);
        if (webSocket != null) {
            webSocket.close(1000, "close");
        }
        webSocket = null;
        connected = false;
    }
}
