package com.pelnotro.better.module_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;
import com.pelnotro.better.module_word.readaloud.ReadaloudAssessmentActivity;
import com.pelnotro.better.module_word.view.ClassificationWordActivity;
import com.pelnotro.better.module_word.view.WordDetailActivity;
import com.pelnotro.better.module_word.view.WordListActivity;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class WordModuleTest {

    /** A read-aloud chapter of the stub server's data. */
    private static final int READ_ALOUD_CHAPTER = 5101;

    private StubServer server;
    private Application app;

    @Before
    public void signIn() throws Exception {
        server = AppHost.server();
        app = RuntimeEnvironment.getApplication();
        UserPrefs.getInstance().setToken(server.signIn("13800000000"));
        HttpManager.getConfig().setHeaders(HttpHeaders2.buildHeaders(app));
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 800);
    }

    private WordListActivity wordListWithUnits() throws Exception {
        WordListActivity list = Robolectric.buildActivity(WordListActivity.class).setup().get();
        RecyclerView units = list.findViewById(R.id.rv_wordlist);
        assertTrue(Screens.idleUntil(() -> units.getAdapter().getItemCount() == 2));
        layOut(units);
        return list;
    }

    private boolean logged(String path) {
        for (String line : server.log()) {
            if (line.contains(path)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void wordListShowsTheServersUnits() throws Exception {
        WordListActivity list = wordListWithUnits();
        RecyclerView units = list.findViewById(R.id.rv_wordlist);
        assertEquals("Unit 1 Fruit", ((TextView) units.getChildAt(0).findViewById(R.id.item_word_title)).getText().toString());
        assertEquals("Unit 2 Animals", ((TextView) units.getChildAt(1).findViewById(R.id.item_word_title)).getText().toString());
    }

    @Test
    public void wordDetailRecordingIsScoredAndStored() throws Exception {
        WordListActivity list = wordListWithUnits();
        RecyclerView units = list.findViewById(R.id.rv_wordlist);
        units.getChildAt(0).performClick();
        Intent toUnit = shadowOf(list).getNextStartedActivity();
        assertEquals(ClassificationWordActivity.class.getName(), toUnit.getComponent().getClassName());

        ClassificationWordActivity unit = Robolectric.buildActivity(ClassificationWordActivity.class, toUnit).setup().get();
        assertTrue(Screens.idleUntil(() -> logged("english/englishWordUntilList") && logged("english/practiceProgress")));
        assertTrue(Screens.idleUntil(() -> WordInfoLiveData.getInstance().getValue() != null
                && !WordInfoLiveData.getInstance().getValue().isEmpty()));
        unit.findViewById(R.id.iv_followstudy).performClick();
        Intent toDetail = shadowOf(unit).getNextStartedActivity();
        assertNotNull(toDetail);
        assertEquals(WordDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WordDetailActivity detail = Robolectric.buildActivity(WordDetailActivity.class, toDetail).setup().get();
        TextView word = detail.findViewById(R.id.tv_word);
        assertTrue(Screens.idleUntil(() -> "apple".equals(word.getText().toString())));

        detail.findViewById(R.id.word_tv_recording).performClick();
        View stop = detail.findViewById(R.id.word_tv_stop_record_ll);
        assertTrue(Screens.idleUntil(() -> stop.getVisibility() == View.VISIBLE));
        Thread.sleep(1500);
        stop.performClick();

        ImageView star = detail.findViewById(R.id.word_iv_star);
        assertTrue(Screens.idleUntil(() -> star.getVisibility() == View.VISIBLE));
        boolean stored = false;
        for (String line : server.log()) {
            stored |= line.contains("english/recordStudyEnglishWord") && line.contains("englishWordsId=4101") && line.contains("type=1");
        }
        assertTrue(server.log().toString(), stored);
    }

    @Test
    public void assessmentWithoutMicrophoneShowsTheRationale() throws Exception {
        Intent intent = new Intent(app, ReadaloudAssessmentActivity.class)
                .putExtra("chapterId", READ_ALOUD_CHAPTER)
                .putExtra("position", 0);
        ReadaloudAssessmentActivity screen = Robolectric.buildActivity(ReadaloudAssessmentActivity.class, intent).setup().get();
        ViewPager2 sentences = screen.findViewById(R.id.viewpager2);
        assertTrue(Screens.idleUntil(() -> sentences.getAdapter() != null && sentences.getAdapter().getItemCount() > 0));
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);

        screen.findViewById(R.id.ll_follow_torecord).performClick();
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        List<String> texts = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("拒绝将无法录音"));
    }
}
