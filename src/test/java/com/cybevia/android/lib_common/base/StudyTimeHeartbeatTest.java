package com.cybevia.android.lib_common.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/** In the foreground the heartbeat reports study time with the token every 180 ticks; the background stops it. */
@RunWith(RobolectricTestRunner.class)
public class StudyTimeHeartbeatTest {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void foregroundReportsStudyTimeAndBackgroundStops() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        StubServer server = AppHost.server();
        String token = server.signIn("13900000180");
        UserPrefs.getInstance().setToken(token);
        BaseApplication app = BaseApplication.getInstance();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();

        tick(179);
        assertFalse(reported(server));
        tick(1);
        assertTrue(Screens.idleUntil(() -> reported(server) && !app.heartbeatDisposable.isDisposed()));
        String days = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "clock/clockProcess")
                .header("token", token).build()).execute().body().string();
        assertTrue(days, days.contains("\"consecutive_clocking_days\":1"));

        screen.pause().stop();
        assertTrue(app.spEyeTime.get("eyeBackTime", 0L) > 0);
        assertTrue(app.heartbeatDisposable.isDisposed());
    }

    private void tick(int seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean reported(StubServer server) {
        return server.log().stream().anyMatch(line -> line.contains("addStudyTime") && line.contains("seconds=180"));
    }
}
