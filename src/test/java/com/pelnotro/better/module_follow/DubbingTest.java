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

import com.pelnotro.better.module_follow.view.EnglishFollowAssessmentActivity;
import com.pelnotro.better.module_follow.view.FollowAssessmentActivity;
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
 * "no sound" message. English dubbing (chapter 301) is scored by the English scoring service the
 * start points at, and saved as the sentence's draft.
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
        return open(FollowAssessmentActivity.class, 1011, 101, 1);
    }

    private <T extends FragmentActivity> T open(Class<T> screen, int videoId, int chapterId, int courseType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("videoId", videoId).putExtra("chapterId", chapterId).putExtra("courseType", courseType).putExtra("position", 2);
        T dubbing = Robolectric.buildActivity(screen, intent).setup().get();
        ViewPager2 sentences = dubbing.findViewById(R.id.viewpager2);
        assertTrue(FollowTestSupport.idleUntil(() -> sentences.getAdapter().getItemCount() == 3));
        return dubbing;
    }

    /** Taps record, lets the first sentence's countdown run out, records about a second and taps stop. */
    private void recordFirstSentence(FragmentActivity dubbing) throws Exception {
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
        FollowTestSupport.microphone(true);
        FollowAssessmentActivity dubbing = open();
        recordFirstSentence(dubbing);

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
    public void silentRecordingShowsNoSoundMessage() throws Exception {
        FollowTestSupport.microphone(false);
        FollowAssessmentActivity dubbing = open();
        recordFirstSentence(dubbing);

        assertTrue(FollowTestSupport.idleUntil(() -> dubbing.getSupportFragmentManager().findFragmentByTag("showToastDialog") != null));
        DialogFragment toast = (DialogFragment) dubbing.getSupportFragmentManager().findFragmentByTag("showToastDialog");
        FollowTestSupport.idleUntil(() -> toast.getDialog() != null);
        assertTrue(Screens.texts(toast.getDialog().getWindow().getDecorView()).contains("未检测到声音哦"));
        assertFalse(dubbing.findViewById(R.id.include_score).isShown());
    }

    @Test
    public void englishTakeIsScoredByTheScoringServiceAndSaved() throws Exception {
        FollowTestSupport.microphone(true);
        EnglishFollowAssessmentActivity dubbing = open(EnglishFollowAssessmentActivity.class, 3011, 301, 3);
        recordFirstSentence(dubbing);

        TextView total = dubbing.findViewById(R.id.tv_totalscoroe);
        assertTrue(server.log().toString(), FollowTestSupport.idleUntil(() -> dubbing.findViewById(R.id.include_score).isShown()
                && total.getText().length() > 0));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("/score/english") && l.contains("Hello, I'm Mike.")));
        int score = Integer.parseInt(total.getText().toString());
        assertTrue("scored " + score, score > 0);

        FollowTestSupport.runFor(1100);
        dubbing.findViewById(R.id.iv_submit).performClick();
        assertTrue(FollowTestSupport.idleUntil(() -> server.log().stream().anyMatch(l -> l.contains("chapter/padSaveDraft ")
                && l.contains("chapterDubPartId=30101") && l.contains("score=" + score))));
    }
}
