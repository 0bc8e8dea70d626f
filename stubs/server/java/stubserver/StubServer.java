package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, for tests and local runs: answers the API paths the app calls
 * with the {code, message, data} envelope, from the data files in stubs/server/data and from what
 * the app has sent since start (kept in memory). Listens on 127.0.0.1 only.
 *
 * API paths live under /api/ (the app's base URL); pages for the *.example web addresses under
 * /page/&lt;name&gt; (also /&lt;name&gt;); uploaded and placeholder files under /file/; the study-time
 * heartbeat under /app/api/clock/addStudyTime; the outside English scoring service under
 * /score/english; the parent-binding QR code (a placeholder picture) under /cgi-bin/showqrcode.
 */
public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final int OK = 1000;

    private HttpServer http;
    private State state;
    private Routes routes;
    private SignInSocket socket;

    /** Starts a server on 127.0.0.1 and the given port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.state = new State("http://127.0.0.1:" + s.http.getAddress().getPort() + "/");
        s.routes = new Routes(s.state);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.start();
        s.socket = new SignInSocket(s.state);
        s.state.log("started at " + s.baseUrl());
        return s;
    }

    /** The app's base URL, e.g. http://127.0.0.1:PORT/api/ (paths such as user/versionInfo are relative to it). */
    public String baseUrl() {
        return state.root + "api/";
    }

    /** The outside English scoring service's stand-in (the app's "url" setting "ScoreUrl"). */
    public String scoreUrl() {
        return state.root + "score/english";
    }

    /** The sign-in WebSocket (the app's "url" setting "SocketUrl"). */
    public String socketUrl() {
        return socket.url();
    }

    /** Root of this server (pages, files and heartbeat hang off it). */
    public String rootUrl() {
        return state.root;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (socket != null) {
            socket.stop();
        }
    }

    // ------------------------------------------------------------------ test-facing calls

    /** Sets whether signed-in accounts have learning access (user/checkAccountAuth). Default: no access. */
    public void setAccountAuth(boolean auth) {
        state.accountAuth = auth;
    }

    /** The last SMS code "sent" to this mobile (also written to the log), or null. */
    public String lastSmsCode(String mobile) {
        return state.smsCodes.get(mobile);
    }

    /** Sets the Android version user/versionInfo reports, and whether the update is forced. */
    public void setServerVersion(String androidVersion, boolean force) {
        state.data("version").addProperty("androidVersion", androidVersion);
        state.data("version").addProperty("forceUpdate", force ? 1 : 0);
        // The newer version's package, for the app's update download (its apkUrl).
        state.files.put("app.apk", ("package " + androidVersion).getBytes(StandardCharsets.UTF_8));
    }

    /** Signs the data set's user (or a new user with this mobile) in and returns its token. */
    public String signIn(String mobile) {
        return state.signIn(mobile);
    }

    /** The server's log lines so far (requests, SMS codes sent). */
    public java.util.List<String> log() {
        return state.logLines();
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req req = Req.read(ex);
            state.log(ex.getRequestMethod() + " " + path + " " + req.params);
            if (path.startsWith("/api/")) {
                answer(ex, req, path.substring("/api/".length()));
            } else if (path.startsWith("/zjx/api/")) {
                answer(ex, req, path.substring("/zjx/api/".length()));
            } else if (path.equals("/app/api/clock/addStudyTime")) {
                answer(ex, req, "app/api/clock/addStudyTime");
            } else if (path.equals("/score/english")) {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(Scorer.score(req)).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/cgi-bin/showqrcode")) {
                send(ex, 200, "image/png", state.file("showqrcode.png"));
            } else if (path.startsWith("/file/")) {
                byte[] body = state.file(path.substring("/file/".length()));
                send(ex, body == null ? 404 : 200, contentType(path), body == null ? new byte[0] : body);
            } else {
                String name = path.startsWith("/page/") ? path.substring("/page/".length()) : path.substring(1);
                String html = Pages.page(name, req, state);
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<html><body>Not found</body></html>" : html).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            state.log("error: " + t);
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answer(HttpExchange ex, Req req, String apiPath) throws IOException {
        JsonObject env = new JsonObject();
        try {
            Routes.Reply reply = routes.call(apiPath, req);
            env.addProperty("code", OK);
            env.addProperty("message", "success");
            env.add("data", reply.data);
            if (reply.token != null) env.addProperty("token", reply.token);
        } catch (Fail f) {
            env.addProperty("code", f.code);
            env.addProperty("message", f.getMessage());
            env.add("data", com.google.gson.JsonNull.INSTANCE);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static String contentType(String path) {
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".mp3")) return "audio/mpeg";
        if (path.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    /** A refused request: answered with this business code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Starts the server (port from the first argument, default 0) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
        System.out.println(s.socketUrl());
        System.out.println("SMS codes and requests are logged below.");
        s.state.echo = true;
    }

    static JsonElement tree(Object o) {
        return GSON.toJsonTree(o);
    }
}
