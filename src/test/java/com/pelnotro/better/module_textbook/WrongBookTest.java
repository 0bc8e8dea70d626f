package com.pelnotro.better.module_textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.pelnotro.better.module_textbook.view.ChangelistWrongBookActivity;
import com.pelnotro.better.module_textbook.view.ClassifyWrongBookActivity;
import com.pelnotro.better.module_textbook.view.WrongBookActivity;
import com.pelnotro.better.module_textbook.view.WrongBookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WrongBookTest {

    @Test
    public void wrongBookOpensQuestionSetAndChoiceEnablesSubmit() throws Exception {
        String url = "http://app.example/errorQuestionPage";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyWrongBookActivity.class)
                .putExtra("classifyWrongBookUrl", url);
        ClassifyWrongBookActivity book = Robolectric.buildActivity(ClassifyWrongBookActivity.class, intent).setup().get();
        WebView web = book.findViewById(R.id.classify_wrong_practice_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Page.call(web, "getWrongBookDetail", "{\"id\":5,\"uqrId\":9,\"courseCurrent\":2,\"questionLength\":10}");
        Intent next = shadowOf(book).getNextStartedActivity();
        assertEquals(WrongBookActivity.class.getName(), next.getComponent().getClassName());
        String setUrl = "http://app.example/wrongQuestion?id=5&uqrId=9&courseCurrent=2&questionLength=10";
        assertEquals(setUrl, next.getStringExtra("wrongBookDetailUrl"));

        WrongBookActivity redo = Robolectric.buildActivity(WrongBookActivity.class, next).setup().get();
        WebView redoWeb = redo.findViewById(R.id.classify_wrong_practice_web);
        assertEquals(setUrl, shadowOf(redoWeb).getLastLoadedUrl());
        ImageView submit = redo.findViewById(R.id.iv_question_submit);
        Page.call(redoWeb, "optionStatus", "{\"checkedFlag\":true}");
        assertTrue(Page.idleUntil(() -> Page.imageRes(submit) == R.drawable.selector_wrongbook_cansubmit));

        // A page that fails to load gives way to the error view.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        assertEquals(View.VISIBLE, book.findViewById(R.id.classify_wrong_web_empty).getVisibility());
    }

    @Test
    public void correctionRecordOpensDetailWhichFinishesAtLastQuestion() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyWrongBookActivity.class)
                .putExtra("classifyWrongBookUrl", "http://app.example/errorQuestionPage");
        ClassifyWrongBookActivity book = Robolectric.buildActivity(ClassifyWrongBookActivity.class, intent).setup().get();
        book.findViewById(R.id.iv_changelist).performClick();
        Intent changeList = shadowOf(book).getNextStartedActivity();
        assertEquals("http://app.example/correctionRecordList", changeList.getStringExtra("changeListUrl"));

        ChangelistWrongBookActivity list = Robolectric.buildActivity(ChangelistWrongBookActivity.class, changeList).setup().get();
        Page.call(list.findViewById(R.id.classify_wrong_practice_web), "getWrongBookDetail",
                "{\"id\":1,\"ufqrId\":2,\"courseCurrent\":3,\"questionLength\":4}");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(WrongBookDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getBooleanExtra("fromChangeList", false));
        assertEquals("http://pad.appview.example/modifyRecord?id=1&ufqrId=2&courseCurrent=3&questionLength=4",
                detail.getStringExtra("wrongBookDetailUrl"));

        WrongBookDetailActivity record = Robolectric.buildActivity(WrongBookDetailActivity.class, detail).setup().get();
        Page.call(record.findViewById(R.id.classify_wrong_practice_web), "isHaveNextQuestion", "true");
        ImageView next = record.findViewById(R.id.iv_question_submit);
        assertEquals(R.drawable.selector_wrongbook_canend, Page.imageRes(next));
        next.performClick();
        assertTrue(record.isFinishing());
    }
}
