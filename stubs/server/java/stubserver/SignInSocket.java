package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in of the server's sign-in WebSocket (the app's "url" setting "SocketUrl"), served on
 * 127.0.0.1 by OkHttp's MockWebServer: every request is upgraded to a WebSocket. It takes the
 * app's sign-in messages {type 1, token, loginType} and heartbeats {type 3}; when an account signs
 * in on a second connection, the connection it signed in on before is told
 * {type 2, time (milliseconds), message}.
 */
class SignInSocket extends Dispatcher {
    private final State state;
    private final MockWebServer server = new MockWebServer();
    /** The connection each account (mobile) last signed in on. */
    private final Map<String, WebSocket> signedIn = new ConcurrentHashMap<>();

    SignInSocket(State state) throws IOException {
        this.state = state;
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    String url() {
        return "ws://127.0.0.1:" + server.getPort() + "/websocket";
    }

    void stop() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        return new MockResponse().withWebSocketUpgrade(new Connection());
    }

    private class Connection extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            if (Json.num(m, "type") != 1) {
                state.log("socket: " + text);
                return;
            }
            String mobile = state.tokens.get(Json.str(m, "token"));
            state.log("socket: sign-in of " + mobile + " (loginType " + Json.num(m, "loginType") + ")");
            if (mobile == null) return;
            WebSocket before = signedIn.put(mobile, socket);
            if (before != null && before != socket) {
                JsonObject out = Json.obj("type", 2, "time", System.currentTimeMillis(), "message", "账号已在其他设备登录");
                before.send(StubServer.GSON.toJson(out));
                state.log("socket: told the earlier connection of " + mobile + ": " + out);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(code, reason);
            signedIn.values().remove(socket);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            signedIn.values().remove(socket);
        }
    }
}
