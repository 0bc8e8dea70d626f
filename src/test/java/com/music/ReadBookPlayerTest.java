package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cybevia.android.lib_common.base.BaseApplication;
import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.music.bean.MusicListBean;
import com.music.datalives.AllMusicLiveData;
import com.music.datalives.MusicInfoLiveData;
import com.music.readbook.ReadBookService;
import com.music.windowUtil.MusicFloatWindow;
import com.pelnotro.better.lib_middle_audio.R;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

/**
 * Listening to a book: its chapters play, the notification's and the screen's next buttons move on, the
 * chapter drawer lists the chapters, and the progress is saved when the floating player closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = BaseApplication.class, qualifiers = "w1280dp-h800dp-land")
public class ReadBookPlayerTest {

    @Test
    public void chapterPlaysNotificationGoesToNextChapterAndProgressIsSaved() throws Exception {
        StubServer server = MusicTestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);

        ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class,
                new Intent(app, MusicActivity.class).putExtra("type", 1)).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ReadBookService.class.getName(), started.getComponent().getClassName());
        ServiceController<ReadBookService> service = Robolectric.buildService(ReadBookService.class, started).create().startCommand(0, 1);
        try {
            play(server, app, screen.get());
        } finally {
            MusicTestSupport.stop(screen, service);
        }
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            assertFalse("the screen's receiver goes with it", registered.broadcastReceiver instanceof MusicActivity.MyReceiver);
        }
    }

    private void play(StubServer server, Application app, MusicActivity activity) throws Exception {

        assertTrue("the book's chapters load and the first plays", Screens.idleUntil(() ->
                AllMusicLiveData.getInstance().getValue() != null && StarrySky.with().isPlaying()));
        int firstChapter = MusicInfoLiveData.getInstance().getValue().getSongListId();
        assertEquals(101, firstChapter);
        Screens.show(activity);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        Notification.Action next = null;
        for (Notification.Action action : notification.actions) {
            if ("next".contentEquals(action.title)) {
                next = action;
            }
        }
        assertNotNull("the notification has a next button", next);
        next.actionIntent.send();

        assertTrue("the next chapter plays", Screens.idleUntil(() -> MusicInfoLiveData.getInstance().getValue() != null
                && MusicInfoLiveData.getInstance().getValue().getSongListId() != firstChapter && StarrySky.with().isPlaying()));
        int secondChapter = MusicInfoLiveData.getInstance().getValue().getSongListId();

        // The screen's next button, and the chapter drawer shows the book's chapters.
        activity.findViewById(R.id.read_book_next).performClick();
        assertTrue("the chapter after plays", Screens.idleUntil(() -> MusicInfoLiveData.getInstance().getValue() != null
                && MusicInfoLiveData.getInstance().getValue().getSongListId() != secondChapter && StarrySky.with().isPlaying()));
        activity.findViewById(R.id.read_book_menu).performClick();
        assertTrue(Screens.idleUntil(() -> activity.bookListFragment != null && activity.bookListFragment.getDialog() != null
                && Screens.texts(activity.bookListFragment.getDialog().getWindow().getDecorView()).contains("四季")));
        String nextVideoId = StarrySky.with().getNowPlayingSongId();

        // A chapter without subtitles shows its cover.
        MusicListBean chapter = MusicInfoLiveData.getInstance().getValue();
        for (SongInfo song : chapter.getSongInfos()) {
            song.setObjectValue(null);
        }
        StarrySky.with().getNowPlayingSongInfo().setObjectValue(null);
        activity.bindSongInfo(chapter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, activity.contentView.getVisibility());

        // Closing the floating player saves where the listening stopped.
        MusicFloatWindow.getInstance().dismiss();
        assertTrue(Screens.idleUntil(() -> MusicTestSupport.logged(server, "chapter/saveListenClassProcess")));
        boolean saved = false;
        for (String line : server.log()) {
            saved |= line.contains("chapter/saveListenClassProcess") && line.contains("chapterVideoId=" + nextVideoId);
        }
        assertTrue(server.log().toString(), saved);

        // A book without chapters, with nothing playing, is reported and not played.
        StarrySky.with().stopMusic();
        StarrySky.with().clearPlayList();
        MusicListBean empty = new MusicListBean();
        empty.setSongInfos(new ArrayList<>());
        MusicInfoLiveData.getInstance().setValue(empty);
        assertEquals("数据错误，请重试", ShadowToast.getTextOfLatestToast());
    }
}
