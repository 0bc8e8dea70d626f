package com.pelnotro.better.module_literacy.literacy.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import android.content.Intent;
import android.widget.TextView;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.cybevia.android.lib_common.bean.LiteracyListBean;
import com.pelnotro.better.module_literacy.LiteracyHost;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.literacy.livedata.LiteracyDirectoryListLiveData;
import com.pelnotro.better.module_literacy.literacy.view.LiteracyDirectoryDetailActivity;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/**
 * A character of the chapter directory: its detail shows the server's strokes, its quiz page
 * reports a wrong stroke, then the finished character, through the LiteracyWriting bridge, and the
 * character counts as done on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HandWritingProgressTest {

    @Test
    public void finishedCharacterIsRecordedOnTheServer() throws Exception {
        StubServer server = LiteracyHost.signedIn();
        LiteracyListBean character = new LiteracyListBean();
        character.setId(603);
        character.setWord("人");
        character.setWordType(1);
        LiteracyDirectoryListLiveData.getInstance().setValue(new ArrayList<>(Collections.singletonList(character)));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LiteracyDirectoryDetailActivity.class)
                .putExtra("position", 0).putExtra("chapterId", 7101);
        LiteracyDirectoryDetailActivity host = Robolectric.buildActivity(LiteracyDirectoryDetailActivity.class, open).setup().get();
        TextView strokes = host.findViewById(R.id.literacy_directory_detail_strokes);
        assertTrue(Screens.idleUntil(() -> "笔画：2".equals(strokes.getText().toString())));

        host.findViewById(R.id.literacy_directory_detail_trace).performClick();
        assertTrue(Screens.idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("literacyDirectoryHandWritingPad") != null));
        LiteracyDirectoryHandWritingDialog quiz = (LiteracyDirectoryHandWritingDialog) host.getSupportFragmentManager().findFragmentByTag("literacyDirectoryHandWritingPad");
        Screens.idleUntil(() -> quiz.getView() != null);
        WebView page = quiz.getView().findViewById(R.id.literacy_dialog_web);
        assertEquals("file:///android_asset/web/LiteracyDetailHandWritingDialog.html", shadowOf(page).getLastLoadedUrl());
        Object bridge = shadowOf(page).getJavascriptInterface("LiteracyWriting");
        assertTrue(chapterWords(server).contains("\"id\":603,\"word\":\"人\",\"wordType\":1,\"isDo\":0"));

        bridge.getClass().getMethod("JSErrorDrawing", String.class).invoke(bridge, "人");
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(host.getString(R.string.please_input_correct_text), ShadowToast.getTextOfLatestToast());
        bridge.getClass().getMethod("JSFinishDrawing", String.class).invoke(bridge, "人");

        assertTrue(Screens.idleUntil(() -> host.getString(R.string.complete_hand_writing_text).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(chapterWords(server).contains("\"id\":603,\"word\":\"人\",\"wordType\":1,\"isDo\":1"));
    }

    /** The chapter's word list as the server now answers it. */
    private static String chapterWords(StubServer server) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "pad/word/chapterWord").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        c.setRequestProperty("token", UserPrefs.getInstance().getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"chapterId\":\"7101\"}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
