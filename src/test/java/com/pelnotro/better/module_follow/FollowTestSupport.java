package com.pelnotro.better.module_follow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.pelnotro.learnbetter.host.AppHost;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** The stub server signed in as the data set's user, and waiting on the main looper. */
final class FollowTestSupport {
    static final String MOBILE = "13800000000";

    private FollowTestSupport() {
    }

    static StubServer signedIn() throws IOException {
        StubServer server = AppHost.server();
        AppHost.signedIn(server.signIn(MOBILE));
        return server;
    }

    /** Runs the main looper (clock moving on) until the condition holds or twenty seconds pass. */
    static boolean idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Runs the main looper for this long (wall clock and looper clock). */
    static void runFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Asks the stub server an API path directly, as the signed-in user. */
    static String api(StubServer server, String path, String json) throws IOException {
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("token", UserPrefs.getInstance().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }
}
