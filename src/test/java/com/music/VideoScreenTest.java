package com.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cybevia.android.lib_common.base.BaseApplication;
import com.pelnotro.better.lib_middle_video.test.TestVideoActivity;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;
import com.pelnotro.learnbetter.host.Screens;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The video screen plays, switches language and speed through its popups, and plays to completion. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w1280dp-h800dp-land")
public class VideoScreenTest {

    /** Clicks the popup row showing this text. */
    private static void choose(CustomLayoutVideo video, String popupField, String text) {
        PopupWindow popup = ReflectionHelpers.getField(video, popupField);
        ViewGroup rows = (ViewGroup) popup.getContentView();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (text.contentEquals(((TextView) row).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void videoPlaysChangesLanguageAndSpeedAndCompletes() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 10));
        TestVideoActivity activity = Robolectric.buildActivity(TestVideoActivity.class).setup().get();
        CustomLayoutVideo video = (CustomLayoutVideo) activity.getGSYVideoPlayer();
        assertTrue("the video plays", Screens.idleUntil(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING));

        // after a round trip to full screen the switch still plays here
        video.startWindowFullscreen(activity, false, false);
        video.onBackFullscreen();
        ((View) ReflectionHelpers.getField(video, "languageButton")).performClick();
        choose(video, "languagePopup", "英文版");
        assertTrue("the English video plays", Screens.idleUntil(() -> video.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING
                && "english".equals(ReflectionHelpers.getField(video, "mTitle"))));

        video.speedButton.performClick();
        choose(video, "speedPopup", "1.5X");
        assertEquals(1.5f, video.getSpeed(), 0f);
        assertEquals("1.5X", video.speedButton.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(GSYVideoView.CURRENT_STATE_AUTO_COMPLETE, video.getCurrentState());
    }
}
