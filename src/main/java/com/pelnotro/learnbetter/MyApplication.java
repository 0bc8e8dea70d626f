/*
 * Sets up the app-wide audio and video playback at process start. attachBaseContext installs
 * MultiDex and then Tinker via Bugly before onCreate runs. onCreate configures the StarrySky music
 * player with a notification whose next and previous buttons fire broadcasts scoped to this
 * package, and registers a receiver for those same two actions. It then limits Ijk logging to
 * errors and selects the Exo2-backed manager for GSY video playback. Audio focus changes go to
 * PlaybackStateListener, and the service-connected event goes to MusicServiceConnection.
 */
package com.pelnotro.learnbetter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.StarrySkyConfig;
import com.lzx.starrysky.notification.NotificationConfig;
import com.music.NotificationReceiver;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.bugly.beta.Beta;
import com.cybevia.android.lib_common.base.BaseApplication;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class MyApplication extends BaseApplication {
    private void initStarrySky() {

        final NotificationConfig.Builder notificationBuilder = new NotificationConfig.Builder();
        notificationBuilder.setTargetClass("com.music.MusicActivity");
        // setPackage keeps the broadcast inside this app, and FLAG_IMMUTABLE stops the
        // notification from altering the wrapped intent; request codes 1 and 2 give the two
        // buttons separate PendingIntents.
        notificationBuilder.setNextIntent(PendingIntent.getBroadcast(this, 1, new Intent("zjx_music_next_action").setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE));
        notificationBuilder.setPreIntent(PendingIntent.getBroadcast(this, 2, new Intent("zjx_music_previous_action").setPackage(getPackageName()), PendingIntent.FLAG_IMMUTABLE));


        NotificationReceiver notificationReceiver = new NotificationReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("zjx_music_next_action");
        filter.addAction("zjx_music_previous_action");
        // The filter's actions must match the strings used in the two PendingIntents above, or
        // notification taps on next and previous reach no receiver.
        registerReceiver(notificationReceiver, filter);


        // Cached music goes under the external storage root, no refrain player is created, and the
        // service connection object fires the connected broadcast once the service is bound.
        StarrySky.init(this,
                new StarrySkyConfig()
                        .newBuilder()
                        .isOpenNotification(true)
                        .isOpenCache(true)
                        .setCacheDestFileDir(Environment.getExternalStorageDirectory()
                                + "/zjx_pad/music")
                        .isUserService(true)
                        .setNotificationConfig(notificationBuilder.build())
                        .isAutoManagerFocus(true)

                        .isCreateRefrainPlayer(false)
                        .setOnAudioFocusChangeListener(new PlaybackStateListener(this))
                        .build(),
                        new MusicServiceConnection(this));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);

        // 需要在分包之后执行，用于热修复
        Beta.installTinker();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        initStarrySky();
        // From here on the Ijk player logs only errors, and PlayerFactory hands out the Exo2
        // manager, so GSY video views created afterwards use it.
        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR);
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
    }


}
