package com.pelnotro.better.module_textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.cybevia.android.lib_common.app.UserPrefs;
import com.pelnotro.better.module_textbook.view.HomeworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeworkActivityTest {

    @Test
    public void homeworkLoadsWithTokenAndSubmittedResultShowsScore() throws Exception {
        UserPrefs.getInstance().setToken("token-7");
        String url = "http://pad.example/exercise?chapterId=7";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeworkActivity.class)
                .putExtra("homWorkUrl", url)
                .putExtra("chapterId", 7);
        HomeworkActivity activity = Robolectric.buildActivity(HomeworkActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.classify_wrong_practice_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(Page.cookieParams(url).contains("\"token\":\"token-7\""));

        Page.call(web, "getExercisesItemData", "{\"nowNum\":2,\"allQuestionNum\":5,\"questionType\":7}");
        assertEquals("选择题2/5", ((TextView) activity.findViewById(R.id.tv_homework_title)).getText().toString());

        Page.call(web, "getResultData", "{\"rightRatio\":85,\"experience\":3,\"score\":12,\"medal\":2,"
                + "\"uqrIdList\":\"11,12\",\"answerStatus\":\"1,0\"}");
        assertTrue(Page.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad") != null));
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("literacyHandWritingPad");
        View root = dialog.getView();
        assertEquals("正确率85%", ((TextView) root.findViewById(R.id.tv_rightRatio)).getText().toString());
        assertEquals("等级积分     +12", ((TextView) root.findViewById(R.id.tv_integral)).getText().toString());
        assertEquals("小红花     +2", ((TextView) root.findViewById(R.id.tv_flower_num)).getText().toString());

        root.findViewById(R.id.tv_details).performClick();
        assertEquals("http://pad.app.example/exerciseAnalysis?chapterId=7&uqrIdList=11,12", shadowOf(web).getLastLoadedUrl());
    }
}
