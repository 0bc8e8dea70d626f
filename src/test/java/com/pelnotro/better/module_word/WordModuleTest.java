package com.pelnotro.better.module_word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.pelnotro.better.module_word.livedatas.WordInfoLiveData;
import com.pelnotro.better.module_word.readaloud.ReadaloudAssessmentActivity;
import com.pelnotro.better.module_word.readaloud.SpokenListActivity;
import com.pelnotro.better.module_word.readaloud.view.ReadAloudUnitListActivity;
import com.pelnotro.better.module_word.spoken.EnglishSentenceListActivity;
import com.pelnotro.better.module_word.spoken.EnglishSpokenAssessmentActivity;
import com.pelnotro.better.module_word.spoken.EnglishSpokenUnitListActivity;
import com.pelnotro.better.module_word.view.ChooseWordsActivity;
import com.pelnotro.better.module_word.view.ClassificationWordActivity;
import com.pelnotro.better.module_word.view.WordDetailActivity;
import com.pelnotro.better.module_word.view.WordListActivity;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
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
        AppHost.signedIn(server.signIn("13800000000"));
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
        // the phrase and sentence lists, each under its header
        assertTrue(Screens.idleUntil(() -> Screens.texts(detail.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("词组", "句子"))));
        // the word's voice plays until it ends
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 10));
        detail.findViewById(R.id.words_detail_player).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ReflectionHelpers.<Boolean>getField(detail, "isVoicePlaying"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ReflectionHelpers.<Boolean>getField(detail, "isVoicePlaying"));

        detail.findViewById(R.id.word_tv_recording).performClick();
        View stop = detail.findViewById(R.id.word_tv_stop_record_ll);
        assertTrue(Screens.idleUntil(() -> stop.getVisibility() == View.VISIBLE));
        Thread.sleep(1500);
        stop.performClick();

        ImageView star = detail.findViewById(R.id.word_iv_star);
        assertTrue(Screens.idleUntil(() -> star.getVisibility() == View.VISIBLE));
        // the microphone heard nothing: the lowest band
        assertEquals(R.drawable.word_star_icon_1, shadowOf(star.getDrawable()).getCreatedFromResId());
        boolean stored = false;
        for (String line : server.log()) {
            stored |= line.contains("english/recordStudyEnglishWord") && line.contains("englishWordsId=4101") && line.contains("type=1");
        }
        assertTrue(server.log().toString(), stored);
    }

    /** The read-aloud chapter's assessment, opened at its first sentence, once its sentences are shown. */
    private ReadaloudAssessmentActivity assessmentWithSentences() throws Exception {
        Intent intent = new Intent(app, ReadaloudAssessmentActivity.class)
                .putExtra("chapterId", READ_ALOUD_CHAPTER)
                .putExtra("position", 0);
        ReadaloudAssessmentActivity screen = Robolectric.buildActivity(ReadaloudAssessmentActivity.class, intent).setup().get();
        ViewPager2 sentences = screen.findViewById(R.id.viewpager2);
        assertTrue(Screens.idleUntil(() -> sentences.getAdapter() != null && sentences.getAdapter().getItemCount() > 0));
        return screen;
    }

    @Test
    public void assessmentWithoutMicrophoneExplainsThenPointsToSettings() throws Exception {
        ReadaloudAssessmentActivity screen = assessmentWithSentences();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);

        screen.findViewById(R.id.ll_follow_torecord).performClick();
        assertTrue(Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        List<String> texts = Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("拒绝将无法录音"));

        // 允许 asks the system; its answers: a plain denial, then "never ask again"
        ArrayList<View> allow = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(allow, "允许", View.FIND_VIEWS_WITH_TEXT);
        allow.get(0).performClick();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals("拒绝将无法录音", ShadowToast.getTextOfLatestToast());
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即开启"));
    }

    @After
    public void quietMicrophone() {
        ShadowAudioRecord.clearSource();
    }

    /** Taps the row at this position of a list (or the row's view item, when not 0) and returns the screen it starts. */
    private static Intent open(Activity screen, int list, int position, int item) throws Exception {
        RecyclerView chapters = screen.findViewById(list);
        assertTrue(Screens.idleUntil(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() > position));
        layOut(chapters);
        // the last tap a chapter list counted was a second ago (Robolectric's clock starts near 0)
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", SystemClock.elapsedRealtime() - 1000);
        View row = chapters.getChildAt(position);
        (item == 0 ? row : row.findViewById(item)).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** With the microphone allowed and hearing a loud tone: taps record, speaks 1.5 s, taps stop; returns the total score shown. */
    private int recordFirstSentence(Activity screen) throws Exception {
        return recordFirstSentence(screen, true);
    }

    /** The same, with the microphone hearing a loud tone (speaking) or nothing. */
    private int recordFirstSentence(Activity screen, boolean speaking) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppHost.microphone(speaking);
        ViewPager2 sentences = screen.findViewById(R.id.viewpager2);
        assertTrue(Screens.idleUntil(() -> sentences.getAdapter() != null && sentences.getAdapter().getItemCount() > 0));
        screen.findViewById(R.id.ll_follow_torecord).performClick();
        TextView label = screen.findViewById(R.id.tv_follow_recording);
        assertTrue(Screens.idleUntil(() -> "停止录音".contentEquals(label.getText())));
        Thread.sleep(1500);
        screen.findViewById(R.id.ll_follow_torecord).performClick();
        TextView total = screen.findViewById(R.id.tv_totalscoroe);
        assertTrue(Screens.idleUntil(() -> screen.findViewById(R.id.include_score).isShown() && total.length() > 0));
        Screens.show(screen);
        return Integer.parseInt(total.getText().toString());
    }

    @Test
    public void readAloudSentenceIsScoredStoredAndShownOnReturn() throws Exception {
        ReadAloudUnitListActivity units = Robolectric.buildActivity(ReadAloudUnitListActivity.class).setup().get();
        Intent toList = open(units, R.id.read_aloud_list_value_rv, 0, R.id.item_read_aloud_list_value_cl);
        ActivityController<SpokenListActivity> list = Robolectric.buildActivity(SpokenListActivity.class, toList).setup();
        Intent toAssessment = open(list.get(), R.id.rv_spokenlist, 0, 0);
        ReadaloudAssessmentActivity screen = Robolectric.buildActivity(ReadaloudAssessmentActivity.class, toAssessment).setup().get();

        int score = recordFirstSentence(screen);
        assertTrue("scored " + score, score > 0);
        for (int id : new int[] {R.id.tv_score_fluency, R.id.tv_score_accuracy, R.id.tv_score_completion}) {
            assertTrue(((TextView) screen.findViewById(id)).getText().toString().matches("\\d+分"));
        }
        String fluency = ((TextView) screen.findViewById(R.id.tv_score_fluency)).getText().toString();
        assertTrue(Screens.idleUntil(() -> server.log().stream().anyMatch(l -> l.contains("pad/video/saveSentence")
                && l.contains("chapterDubPartId=510101") && l.contains("score=" + score))));

        screen.findViewById(R.id.course_list_back).performClick();
        assertTrue(Screens.idleUntil(screen::isFinishing));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("pad/video/saveReadCount") && l.contains("partCount=1")));
        list.pause().stop().restart().resume();
        RecyclerView rows = list.get().findViewById(R.id.rv_spokenlist);
        assertTrue(Screens.idleUntil(() -> rows.getChildCount() > 0
                && (score + "分").contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_score)).getText())));
        ReadaloudAssessmentActivity again = Robolectric.buildActivity(ReadaloudAssessmentActivity.class,
                open(list.get(), R.id.rv_spokenlist, 0, 0)).setup().get();
        TextView total = again.findViewById(R.id.tv_totalscoroe);
        assertTrue(Screens.idleUntil(() -> again.findViewById(R.id.include_score).isShown() && total.length() > 0));
        assertEquals(String.valueOf(score), total.getText().toString());
        assertEquals(fluency, ((TextView) again.findViewById(R.id.tv_score_fluency)).getText().toString());
    }

    @Test
    public void readAloudControlsComeBackWhenTheStopOrTheSubmissionFails() throws Exception {
        ReadaloudAssessmentActivity screen = assessmentWithSentences();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ViewPager2 sentences = screen.findViewById(R.id.viewpager2);
        View record = screen.findViewById(R.id.ll_follow_torecord);
        TextView label = screen.findViewById(R.id.tv_follow_recording);

        // a sentence of punctuation alone: the scorer does not start, so the stop tap that follows fails
        ReflectionHelpers.<List<SentenceListBean>>getField(screen, "sentenceList").get(0).setContent("。");
        record.performClick();
        assertTrue(Screens.idleUntil(() -> "停止录音".contentEquals(label.getText())));
        Thread.sleep(1500);
        record.performClick();
        assertTrue(Screens.idleUntil(() -> record.isClickable() && sentences.isUserInputEnabled()));

        // a stopped recording's submission answered as busy: the controls come back when the notice closes
        ReflectionHelpers.callInstanceMethod(screen, "showRecordingDisabledUi");
        screen.onFailure(2000, "系统繁忙");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(record.isClickable());
    }

    @Test
    public void spokenPracticeTakesAreScoredFromTheirSound() throws Exception {
        EnglishSpokenUnitListActivity units = Robolectric.buildActivity(EnglishSpokenUnitListActivity.class).setup().get();
        // the second unit's tab lists that unit's one chapter
        open(units, R.id.english_spoken_list_unit_rv, 1, R.id.item_oral_calculation_list_unit_cl);
        assertEquals(1, ((RecyclerView) units.findViewById(R.id.english_spoken_list_value_rv)).getAdapter().getItemCount());
        Intent toList = open(units, R.id.english_spoken_list_value_rv, 0, R.id.item_english_spoken_list_value_cl);
        assertEquals("What colour is it?", toList.getStringExtra("chapterName"));
        EnglishSentenceListActivity list = Robolectric.buildActivity(EnglishSentenceListActivity.class, toList).setup().get();
        Intent toAssessment = open(list, R.id.rv_spokenlist, 0, 0);
        EnglishSpokenAssessmentActivity screen = Robolectric.buildActivity(EnglishSpokenAssessmentActivity.class, toAssessment).setup().get();

        assertEquals("a silent take", 0, recordFirstSentence(screen, false));
        Thread.sleep(1100);
        int score = recordFirstSentence(screen, true);
        assertTrue("a spoken take " + score, score > 0);
        assertEquals(2, server.log().stream().filter(l -> l.contains("practice/saveSentence") && l.contains("chapter_dub_part_id=620101")).count());
        EnglishSpokenAssessmentActivity again = Robolectric.buildActivity(EnglishSpokenAssessmentActivity.class, toAssessment).setup().get();
        TextView fluency = again.findViewById(R.id.tv_score_fluency);
        assertTrue(Screens.idleUntil(() -> fluency.getText().toString().matches("[1-9]\\d*分")));
        assertEquals(String.valueOf(score), ((TextView) again.findViewById(R.id.tv_totalscoroe)).getText().toString());
    }

    @Test
    public void pictureQuizSendsEachAnswerWithType2() throws Exception {
        WordListActivity list = wordListWithUnits();
        ((RecyclerView) list.findViewById(R.id.rv_wordlist)).getChildAt(0).performClick();
        Robolectric.buildActivity(ClassificationWordActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        assertTrue(Screens.idleUntil(() -> WordInfoLiveData.getInstance().getValue() != null
                && !WordInfoLiveData.getInstance().getValue().isEmpty()));
        ChooseWordsActivity quiz = Robolectric.buildActivity(ChooseWordsActivity.class).setup().get();
        TextView option = quiz.findViewById(R.id.choose_words_options2).findViewById(R.id.item_choose_words_options_value);
        assertTrue(Screens.idleUntil(() -> option.length() > 0));

        quiz.findViewById(R.id.choose_words_options2).performClick();
        assertTrue(Screens.idleUntil(() -> server.log().stream().anyMatch(l -> l.contains("english/recordStudyEnglishWord")
                && l.contains("type=2") && l.contains("englishWordsId=4101") && l.contains("selectOption=" + option.getText()))));
    }
}
