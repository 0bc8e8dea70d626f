package com.pelnotro.better.module_literacy.special.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.StarrySky;
import com.music.MusicActivity;
import com.music.MusicTestSupport;
import com.music.datalives.MusicInfoLiveData;
import com.music.special.SpecialMusicService;
import com.pelnotro.better.module_literacy.LiteracyHost;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.wiki.view.WikiVideoActivity;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;
import com.pelnotro.learnbetter.host.Screens;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * A topic's audio album lists its episodes and a tapped one plays in the music player; an album's
 * video plays to its end, is recorded and the next one plays; a wiki video plays.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SpecialMediaTest {

    private static BooleanSupplier playing(CustomLayoutVideo video) {
        return () -> video.getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING;
    }

    /** Runs the main looper, its clock moving on in steps, until the condition holds or ten seconds pass. */
    private static boolean runUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    @Test
    public void albumEpisodePlaysInTheMusicPlayer() throws Exception {
        StubServer server = MusicTestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        SpecialAudioListActivity list = Robolectric.buildActivity(SpecialAudioListActivity.class,
                new Intent(app, SpecialAudioListActivity.class).putExtra("specialTopicId", 2)).setup().get();
        RecyclerView albums = list.findViewById(R.id.special_audio_list_rv);
        assertTrue(Screens.idleUntil(() -> albums.getChildCount() == 1));
        albums.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SpecialAudioDetailActivity.class.getName(), open.getComponent().getClassName());
        list.findViewById(R.id.special_audio_list_back).performClick();
        assertTrue(list.isFinishing());

        SpecialAudioDetailActivity album = Robolectric.buildActivity(SpecialAudioDetailActivity.class, open).setup().get();
        RecyclerView episodes = album.findViewById(R.id.special_audio_detail_rv);
        assertTrue(String.join("\n", server.log()), Screens.idleUntil(() -> episodes.getChildCount() == 2));
        Screens.show(album);
        assertTrue(Screens.texts(episodes).containsAll(java.util.Arrays.asList("小星星", "两只老虎")));
        episodes.getChildAt(1).findViewById(R.id.item_special_audio_parent_cl).performClick();
        Intent player = shadowOf(album).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), player.getComponent().getClassName());

        assertTrue(Screens.idleUntil(() -> MusicInfoLiveData.getInstance().getValue().getSongListId() == 8012));
        ActivityController<MusicActivity> music = Robolectric.buildActivity(MusicActivity.class, player).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SpecialMusicService.class.getName(), started.getComponent().getClassName());
        ServiceController<SpecialMusicService> service = Robolectric.buildService(SpecialMusicService.class, started).create().startCommand(0, 1);
        try {
            assertTrue(Screens.idleUntil(() -> StarrySky.with().isPlaying() && "8012".equals(StarrySky.with().getNowPlayingSongId())));
        } finally {
            MusicTestSupport.stop(music, service);
        }
    }

    @Test
    public void albumVideoPlaysToItsEndIsRecordedAndTheNextPlays() throws Exception {
        StubServer server = LiteracyHost.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        SpecialVideoDetailActivity screen = Robolectric.buildActivity(SpecialVideoDetailActivity.class,
                new Intent(app, SpecialVideoDetailActivity.class).putExtra("specialAlbumId", 802)).setup().get();
        assertTrue(String.join("\n", server.log()), Screens.idleUntil(playing(screen.videoPlayer)));
        Screens.show(screen);
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("认识1到5"));

        assertTrue("recorded as finished", runUntil(() -> server.log().stream().anyMatch(l ->
                l.contains("home/doRecordSpecialAlbum") && l.contains("recordType=2") && l.contains("serialsResourceId=8021"))));
        assertTrue("the next video plays", runUntil(() -> playing(screen.videoPlayer).getAsBoolean()
                && Screens.texts(screen.getWindow().getDecorView()).contains("认识6到10")));
        screen.finish();
        assertTrue(Screens.idleUntil(screen::isFinishing));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("home/doRecordSpecialAlbum") && l.contains("recordType=1")
                && l.contains("serialsResourceId=8022")));
    }

    @Test
    public void wikiVideoPlays() throws Exception {
        StubServer server = LiteracyHost.signedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WikiVideoActivity.class)
                .putExtra("wikiVideoPath", server.rootUrl() + "file/wiki1.mp4").putExtra("wikiVideoName", "为什么天是蓝的");
        WikiVideoActivity wiki = Robolectric.buildActivity(WikiVideoActivity.class, open).setup().get();
        assertTrue(Screens.idleUntil(playing((CustomLayoutVideo) wiki.getGSYVideoPlayer())));
        Screens.show(wiki);
    }
}
