package com.cybevia.android.lib_common.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Connected, the client sends its heartbeat; when the server goes down and comes back, it connects again. */
@RunWith(RobolectricTestRunner.class)
public class WebSocketManagerTest {
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final WebSocketListener serverSide = new WebSocketListener() {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            received.add(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(code, reason);
        }
    };
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        WebSocketManager.getInstance().close();
        server.shutdown();
    }

    @Test
    public void sendsHeartbeatAndReconnectsAfterServerDrop() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        start(port);
        int[] calls = new int[2];
        WebSocketManager manager = WebSocketManager.getInstance();
        manager.connect(server.url("/socket").toString(), new SocketCallback() {
            @Override
            public void onOpen() {
                calls[0]++;
            }

            @Override
            public void onConnectFailed() {
                calls[1]++;
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onMessage(String message) {
            }
        });
        assertTrue(Screens.idleUntil(() -> calls[0] == 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        JsonObject beat = JsonParser.parseString(received.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals(3, beat.get("type").getAsInt());
        assertEquals("heart_check", beat.get("message").getAsString());

        server.shutdown();
        assertTrue(Screens.idleUntil(() -> calls[1] == 1 && !manager.isConnected()));
        start(port);
        // Its reconnect timer runs on the main looper's clock: move the clock on until it has connected.
        assertTrue(Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return calls[0] >= 2 && manager.isConnected();
        }));
    }

    private void start(int port) throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().withWebSocketUpgrade(serverSide));
        server.start(port);
    }
}
