package com.pelnotro.better.module_follow;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.pelnotro.learnbetter.host.AppHost;

import org.robolectric.shadows.ShadowAudioRecord;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/** The stub server signed in as the data set's user, a microphone, and waiting on the main looper. */
final class FollowTestSupport {
    static final String MOBILE = "13800000000";

    private FollowTestSupport() {
    }

    static StubServer signedIn() throws IOException {
        StubServer server = AppHost.server();
        AppHost.signedIn(server.signIn(MOBILE));
        return server;
    }

    /** The microphone hears a loud tone (speaking) or nothing. */
    static void microphone(boolean speaking) {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long sample;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2) {
                    short v = speaking ? (short) (8000 * Math.sin(2 * Math.PI * 440 * sample++ / 16000.0)) : 0;
                    data[i] = (byte) v;
                    data[i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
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
