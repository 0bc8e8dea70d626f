package com.pelnotro.better.module_literacy.literacy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelnotro.better.module_literacy.LiteracyHost;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import stubserver.StubServer;

/**
 * The characters of course chapter 101, opened by route as the chapter screen does: a tapped
 * character shows its detail; traced to the end on the writing pad (its bridge called as the page
 * calls it) the chapter's study is recorded, and on leaving the learned character is reported.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowReadingCharactersTest {

    @Test
    public void tracedCharacterRecordsTheChapterStudy() throws Exception {
        StubServer server = LiteracyHost.signedIn();
        ARouter.getInstance().build("/literacy/LiteracyListActivity").withInt("chapterId", 101)
                .withString("chapterName", "小小的船").navigation();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LiteracyListActivity list = Robolectric.buildActivity(LiteracyListActivity.class, open).setup().get();
        RecyclerView recognize = list.findViewById(R.id.literacy_list_recognized_word_rv);
        assertTrue(String.join("\n", server.log()), Screens.idleUntil(() -> recognize.getChildCount() == 2));
        assertEquals("3", ((TextView) list.findViewById(R.id.literacy_list_title_count)).getText().toString());

        recognize.getChildAt(0).findViewById(R.id.item_literacy_text).performClick();
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(LiteracyDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        LiteracyDetailActivity detail = Robolectric.buildActivity(LiteracyDetailActivity.class, detailIntent).setup().get();
        TextView strokes = detail.findViewById(R.id.literacy_detail_strokes);
        assertTrue(Screens.idleUntil(() -> strokes.getText().toString().matches("笔画：[1-9]\\d*")));
        assertEquals("file:///android_asset/web/LiteracyDetailsShow.html",
                shadowOf((WebView) detail.findViewById(R.id.literacy_detail_web)).getLastLoadedUrl());
        Screens.show(detail);
        assertNotNull("the pinyin indicator draws its box", detail.findViewById(R.id.literacy_detail_py_text).getBackground());

        detail.findViewById(R.id.literacy_detail_trace).performClick();
        assertTrue(Screens.idleUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad") != null));
        DialogFragment pad = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad");
        assertTrue(Screens.idleUntil(() -> pad.getView() != null));
        Object bridge = shadowOf((WebView) pad.getView().findViewById(R.id.literacy_dialog_web)).getJavascriptInterface("LiteracyWriting");
        Method finished = bridge.getClass().getMethod("JSFinishDrawing", String.class);
        finished.setAccessible(true); // the bridge class is package-private; the WebView reaches it the same way
        finished.invoke(bridge, "天");
        assertTrue(String.join("\n", server.log()), Screens.idleUntil(() -> server.log().stream().anyMatch(l ->
                l.contains("chapter/doRecordLastStudyChapterClass") && l.contains("chapterId=101") && l.contains("classType=4"))));

        detail.finish();
        assertTrue(Screens.idleUntil(() -> list.selectedWords.contains("天")));
        list.finish();
        assertTrue(Screens.idleUntil(() -> server.log().stream().anyMatch(l -> l.contains("behavior/addBehaviorShizi") && l.contains("words=天"))));
    }
}
