package com.music;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.cybevia.android.lib_common.livedata.MusicStatusLiveData;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.StarrySkyConfig;
import com.lzx.starrysky.notification.NotificationConfig;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.windowUtil.MusicFloatWindow;
import com.pelnotro.learnbetter.host.AppHost;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start-up as far as the player needs it, on lib_common's BaseApplication
 * (MyApplication's attachBaseContext needs Tinker's classes, which are not here): HTTP against the
 * stub server with the data set's user signed in, and MyApplication's music start-up. Media plays
 * for three seconds.
 */
public final class MusicTestSupport {
    private MusicTestSupport() {
    }

    public static StubServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StubServer server = AppHost.server();
        AppHost.signedIn(server.signIn("13800000000"));

        // As MyApplication.initStarrySky does; the player of an earlier test's application goes first.
        ReflectionHelpers.setStaticField(StarrySky.class, "playerControl", null);
        ReflectionHelpers.setField(MusicFloatWindow.getInstance(), "floatView", null);
        IntentFilter filter = new IntentFilter();
        filter.addAction("zjx_music_next_action");
        filter.addAction("zjx_music_previous_action");
        app.registerReceiver(new NotificationReceiver(), filter);
        NotificationConfig.Builder notification = new NotificationConfig.Builder();
        notification.setTargetClass("com.music.MusicActivity");
        notification.setNextIntent(PendingIntent.getBroadcast(app, 1, new Intent("zjx_music_next_action").setPackage(app.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
        notification.setPreIntent(PendingIntent.getBroadcast(app, 2, new Intent("zjx_music_previous_action").setPackage(app.getPackageName()), PendingIntent.FLAG_IMMUTABLE));
        StarrySky.init(app, new StarrySkyConfig().newBuilder().isOpenNotification(true)
                .setNotificationConfig(notification.build()).build(), null);
        MusicInfoLiveData.getInstance().clearValue();
        AllMusicLiveData.getInstance().clearSongs();
        MusicStatusLiveData.getInstance().clearValue();

        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        return server;
    }

    /**
     * Ends what a test started, as leaving the app would: the screen, the service's timer, the
     * music; then runs what is still queued so nothing is left half-done for the next test.
     */
    public static void stop(ActivityController<?> activity, ServiceController<?> service) {
        if (activity != null) {
            activity.pause().stop().destroy();
        }
        if (service != null) {
            TimerTaskManager timer = ReflectionHelpers.getField(service.get(), "timerTaskManager");
            if (timer != null) {
                timer.release();
            }
            service.destroy();
        }
        StarrySky.with().stopMusic();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean logged(StubServer server, String path) {
        for (String line : server.log()) {
            if (line.contains(path)) {
                return true;
            }
        }
        return false;
    }
}
