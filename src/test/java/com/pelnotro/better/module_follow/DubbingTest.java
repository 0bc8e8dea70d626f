package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelnotro.better.module_follow.view.AssessmentResultsActivity;
import com.pelnotro.better.module_follow.view.EnglishFollowAssessmentActivity;
import com.pelnotro.better.module_follow.view.FollowAssessmentActivity;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import stubserver.StubServer;

/**
 * Chinese dubbing of chapter 101's video: a sentence is recorded through the microphone, scored by
 * the oral evaluation, and its draft saved on the server; a silent recording gets the screen's own
 * "no sound" message. An English dubbing of chapter 302's video, scored by the scoring service the start points at,
 * ends on the results screen with what it earned.
 */
@RunWith(RobolectricTestRunner.class)
// The app's own Application installs Tinker, which is not on the class path here; the library's base sets up the rest.
@Config(qualifiers = "w1280dp-h800dp-land")
public class DubbingTest {
    private StubServer server;

    @Before
    public void signIn() throws Exception {
        server = FollowTestSupport.signedIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    private FollowAssessmentActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowAssessmentActivity.class)
                .putExtra("videoId", 1011).putExtra("chapterId", 101).putExtra("courseType", 1).putExtra("position", 2);
        FollowAssessmentActivity dubbing = Robolectric.buildActivity(FollowAssessmentActivity.class, intent).setup().get();
        ViewPager2 sentences = dubbing.findViewById(R.id.viewpager2);
        assertTrue(FollowTestSupport.idleUntil(() -> sentences.getAdapter().getItemCount() == 3));
        return dubbing;
    }

    /** Taps record, lets the first sentence's countdown run out, records about a second and taps stop. */
    private void recordSentence(FragmentActivity dubbing) throws Exception {
        dubbing.findViewById(R.id.ll_follow_torecord).performClick();
        Fragment countdown = dubbing.getSupportFragmentManager().findFragmentByTag("oral_timer");
        if (countdown != null) {
            ((DialogFragment) countdown).dismiss();
        }
        TextView recordText = dubbing.findViewById(R.id.tv_follow_recording);
        assertTrue(FollowTestSupport.idleUntil(() -> "停止录音".contentEquals(recordText.getText())));
        // speaks for over a second; throttleFirst lets a tap through once a second
        FollowTestSupport.runFor(1500);
        dubbing.findViewById(R.id.ll_follow_torecord).performClick();
    }

    @Test
    public void recordsScoresAndSavesTheSentenceDraft() throws Exception {
        AppHost.microphone(true);
        FollowAssessmentActivity dubbing = open();
        recordSentence(dubbing);

        TextView total = dubbing.findViewById(R.id.tv_totalscoroe);
        assertTrue(FollowTestSupport.idleUntil(() -> dubbing.findViewById(R.id.include_score).isShown()
                && total.getText().length() > 0));
        int score = Integer.parseInt(total.getText().toString());
        assertTrue("scored " + score, score > 0);
        Screens.show(dubbing);

        FollowTestSupport.runFor(1100);
        dubbing.findViewById(R.id.iv_submit).performClick();
        ViewPager2 sentences = dubbing.findViewById(R.id.viewpager2);
        assertTrue(FollowTestSupport.idleUntil(() -> sentences.getCurrentItem() == 1));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("chapter/padSaveDraftYuWen")));
        Field id = FollowAssessmentActivity.class.getDeclaredField("chapterUserDubId");
        id.setAccessible(true);
        String dub = FollowTestSupport.api(server, "chapter/userDubDetail", "{\"chapterUserDubId\":\"" + id.getInt(dubbing) + "\"}");
        assertTrue(dub, dub.contains("\"chapterDubPartId\":\"10101\"") && dub.contains("\"score\":" + score));
    }

    @Test
    public void englishDubbingResultsScreenShowsWhatTheDubbingEarned() throws Exception {
        AppHost.microphone(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnglishFollowAssessmentActivity.class)
                .putExtra("videoId", 3021).putExtra("chapterId", 302).putExtra("courseType", 3);
        EnglishFollowAssessmentActivity dubbing = Robolectric.buildActivity(EnglishFollowAssessmentActivity.class, intent).setup().get();
        ViewPager2 sentences = dubbing.findViewById(R.id.viewpager2);
        assertTrue(FollowTestSupport.idleUntil(() -> sentences.getAdapter().getItemCount() == 2));
        for (int next : new int[] {R.id.iv_submit, R.id.iv_finish}) {
            recordSentence(dubbing);
            assertTrue(FollowTestSupport.idleUntil(() -> dubbing.findViewById(next).isShown()));
            FollowTestSupport.runFor(1100);
            dubbing.findViewById(next).performClick();
        }

        Intent[] started = new Intent[1];
        assertTrue(FollowTestSupport.idleUntil(() -> (started[0] = shadowOf(dubbing).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(AssessmentResultsActivity.class.getName())));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/score/english")));
        String dub = FollowTestSupport.api(server, "chapter/userDubDetail",
                "{\"chapterUserDubId\":\"" + started[0].getIntExtra("chapterUserDubId", 0) + "\"}");
        int total = Integer.parseInt(dub.replaceAll("(?s).*\"totalScore\":(\\d+).*", "$1"));
        assertTrue("scored " + total, total >= 60);
        AssessmentResultsActivity results = Robolectric.buildActivity(AssessmentResultsActivity.class, started[0]).setup().get();
        assertEquals(String.valueOf(total), ((TextView) results.findViewById(R.id.tv_score)).getText().toString());
        // the video's 10 level points, and its 2 flowers for an average of 60 or more
        assertEquals("等级积分     +10", ((TextView) results.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("小红花     +2", ((TextView) results.findViewById(R.id.tv_flower_num)).getText().toString());
    }

    @Test
    public void silentRecordingShowsNoSoundMessage() throws Exception {
        AppHost.microphone(false);
        FollowAssessmentActivity dubbing = open();
        recordSentence(dubbing);

        assertTrue(FollowTestSupport.idleUntil(() -> dubbing.getSupportFragmentManager().findFragmentByTag("showToastDialog") != null));
        DialogFragment toast = (DialogFragment) dubbing.getSupportFragmentManager().findFragmentByTag("showToastDialog");
        FollowTestSupport.idleUntil(() -> toast.getDialog() != null);
        assertTrue(Screens.texts(toast.getDialog().getWindow().getDecorView()).contains("未检测到声音哦"));
        assertFalse(dubbing.findViewById(R.id.include_score).isShown());
    }
}
