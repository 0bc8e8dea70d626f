package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.base.BaseApplication;
import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.google.gson.JsonParser;
import com.lzx.starrysky.StarrySky;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.special.SpecialMusicService;
import com.music.special.SpecialPlaylistConverter;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** A special album's episode plays to its end: the next one starts and the album's play count goes up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SpecialAlbumPlayerTest {

    private static DataBean album(StubServer server) throws Exception {
        Request request = new Request.Builder()
                .url(server.baseUrl() + "home/specialAlbumDetail?specialAlbumId=801&type=1")
                .header("token", UserPrefs.getInstance().getToken()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String data = JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").toString();
            return GsonUtils.getGson().fromJson(data, DataBean.class);
        }
    }

    private static int playNum(StubServer server) {
        try {
            return Integer.parseInt(album(server).getPlayNum());
        } catch (Exception e) {
            return -1;
        }
    }

    @Test
    public void episodePlaysToItsEndAndPlayCountGoesUp() throws Exception {
        StubServer server = MusicTestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        DataBean album = album(server);
        int playNumBefore = Integer.parseInt(album.getPlayNum());

        // As the album screen does on a row tap: the album as play lists, then the player screen.
        List<MusicListBean> lists = SpecialPlaylistConverter.withContext(app).toMusicList(album);
        AllMusicLiveData.getInstance().setValue(lists);
        MusicInfoLiveData.getInstance().setValue(lists.get(0));
        ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class, new Intent(app, MusicActivity.class)
                .putExtra("type", 2).putExtra("specialAlbumId", 801)).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SpecialMusicService.class.getName(), started.getComponent().getClassName());
        ServiceController<SpecialMusicService> service = Robolectric.buildService(SpecialMusicService.class, started).create().startCommand(0, 1);
        try {
            playToEnd(server, lists, playNumBefore);
        } finally {
            MusicTestSupport.stop(screen, service);
        }
    }

    private void playToEnd(StubServer server, List<MusicListBean> lists, int playNumBefore) throws Exception {

        assertTrue(Screens.idleUntil(() -> StarrySky.with().isPlaying()));
        assertEquals(String.valueOf(lists.get(0).getSongListId()), StarrySky.with().getNowPlayingSongId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue("the next episode plays", Screens.idleUntil(() -> StarrySky.with().isPlaying()
                && StarrySky.with().getNowPlayingSongId().equals(String.valueOf(lists.get(1).getSongListId()))));
        assertTrue("the album's play count goes up", Screens.idleUntil(() -> playNum(server) == playNumBefore + 1));
    }
}
