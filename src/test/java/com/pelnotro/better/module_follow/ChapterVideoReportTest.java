package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.pelnotro.better.module_follow.view.ChapterDetailsActivity;
import com.pelnotro.better.module_follow.view.ChapterVideoActivity;
import com.pelnotro.better.module_follow.view.TranscriptActivity;
import com.pelnotro.learnbetter.host.Screens;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubserver.StubServer;

/**
 * Chapter 101's video plays through the player to its end: its progress reaches the server and the
 * result dialog shows; a dubbing stored on the server shows its scores in the transcript. Chapter 301's video,
 * which has an English version, offers the language choice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ChapterVideoReportTest {

    @Test
    public void videoPlaysToItsEndAndItsProgressReachesTheServer() throws Exception {
        StubServer server = FollowTestSupport.signedIn();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        Application app = RuntimeEnvironment.getApplication();
        ChapterDetailsActivity chapter = Robolectric.buildActivity(ChapterDetailsActivity.class,
                new Intent(app, ChapterDetailsActivity.class).putExtra("chapterId", 101).putExtra("courseType", 1)).setup().get();
        RecyclerView items = chapter.findViewById(R.id.recycler);
        assertTrue(FollowTestSupport.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 1));
        ChapterDataListBean video = (ChapterDataListBean) ((BaseQuickAdapter) items.getAdapter()).getData().get(1);

        Intent open = new Intent(app, ChapterVideoActivity.class).putExtra("videoId", video.getVideoId())
                .putExtra("chapterId", 101).putExtra("courseType", 1);
        ChapterVideoActivity player = Robolectric.buildActivity(ChapterVideoActivity.class, open).setup().get();
        assertTrue("the video plays", FollowTestSupport.idleUntil(() ->
                player.getGSYVideoPlayer().getCurrentPlayer().getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING));
        assertTrue("played to its end, the result shows", FollowTestSupport.idleUntil(() ->
                player.getSupportFragmentManager().findFragmentByTag("chapterVideoResultDialog") != null));
        Screens.show(player);
        assertTrue(server.log().stream().anyMatch(l -> l.contains("chapter/doRecordLastStudyChapterClass")));
        assertTrue(String.join("\n", server.log()), server.log().stream().anyMatch(l -> l.contains("chapter/padSaveVideoProgress")
                && l.contains("studyStatus=1") && l.contains("playProgress=" + video.getVideoLength())));
    }

    @Test
    public void transcriptShowsTheStoredScores() throws Exception {
        StubServer server = FollowTestSupport.signedIn();
        String saved = FollowTestSupport.api(server, "chapter/padSaveDraftYuWen", "{\"chapterVideoId\":\"1011\",\"chapterDubPartId\":\"10101\","
                + "\"score\":\"88\",\"isLast\":\"true\",\"avgAccuracy\":\"90\",\"avgFluency\":\"85\",\"avgComplete\":\"80\","
                + "\"jsonStr\":\"{\\\"wordsStr\\\":[]}\"}");
        int dubId = Integer.parseInt(saved.replaceAll(".*\"chapterUserDubId\":(\\d+).*", "$1"));

        ARouter.getInstance().build("/follow/TranscriptActivity").withInt("chapterUserDubId", dubId)
                .withInt("courseType", 1).withInt("type", 1).navigation();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranscriptActivity.class.getName(), open.getComponent().getClassName());
        TranscriptActivity transcript = Robolectric.buildActivity(TranscriptActivity.class, open).setup().get();
        assertTrue(FollowTestSupport.idleUntil(() -> Screens.texts(transcript.getWindow().getDecorView()).contains("88分")));
        Screens.show(transcript);
        assertTrue(Screens.texts(transcript.getWindow().getDecorView()).containsAll(java.util.Arrays.asList(
                "准确度 90分", "流利度 85分", "完整度 80分", "弯弯的月儿小小的船。")));
    }

    @Test
    public void videoWithAnEnglishVersionOffersTheLanguageChoice() throws Exception {
        FollowTestSupport.signedIn();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        Application app = RuntimeEnvironment.getApplication();
        ChapterDetailsActivity chapter = Robolectric.buildActivity(ChapterDetailsActivity.class,
                new Intent(app, ChapterDetailsActivity.class).putExtra("chapterId", 301).putExtra("courseType", 3)).setup().get();
        RecyclerView items = chapter.findViewById(R.id.recycler);
        assertTrue(FollowTestSupport.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 1));
        ChapterDataListBean video = (ChapterDataListBean) ((BaseQuickAdapter) items.getAdapter()).getData().get(1);

        Intent open = new Intent(app, ChapterVideoActivity.class).putExtra("videoId", video.getVideoId())
                .putExtra("chapterId", 301).putExtra("courseType", 3);
        ChapterVideoActivity player = Robolectric.buildActivity(ChapterVideoActivity.class, open).setup().get();
        // the full-screen player shows the button once the video's data is in
        View[] language = new View[1];
        assertTrue(FollowTestSupport.idleUntil(() -> (language[0] = player.getGSYVideoPlayer().getCurrentPlayer()
                .findViewById(R.id.custom_video_language)).getVisibility() == View.VISIBLE));

        language[0].performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertTrue(Screens.texts(popup.getContentView()).containsAll(java.util.Arrays.asList("中文版", "英文版")));
    }
}
