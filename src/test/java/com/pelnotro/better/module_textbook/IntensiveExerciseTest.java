package com.pelnotro.better.module_textbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.pelnotro.better.module_textbook.view.ClassifyIntenSiveExerciseActivity;
import com.pelnotro.better.module_textbook.view.IntensiveExercisesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntensiveExerciseTest {

    @Test
    public void catalogueStartsPracticeAndErrorCode2500ClosesIt() throws Exception {
        String url = "http://app.example/intensivePage?gradeId=3";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassifyIntenSiveExerciseActivity.class)
                .putExtra("intensiveUrl", url);
        ClassifyIntenSiveExerciseActivity catalogue =
                Robolectric.buildActivity(ClassifyIntenSiveExerciseActivity.class, intent).setup().get();
        WebView web = catalogue.findViewById(R.id.classify_wrong_practice_web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        Page.call(web, "getQuestionId", "{\"id\":12,\"courseId\":2}");
        ImageView start = catalogue.findViewById(R.id.iv_changelist);
        assertEquals(R.drawable.selector_start_exercise, Page.imageRes(start));
        start.performClick();
        Intent practice = shadowOf(catalogue).getNextStartedActivity();
        assertEquals(IntensiveExercisesActivity.class.getName(), practice.getComponent().getClassName());
        String practiceUrl = "http://pad.appview.example/intensivePractice?id=12&courseCurrent=2";
        assertEquals(practiceUrl, practice.getStringExtra("exerciseDetailUrl"));

        IntensiveExercisesActivity exercise = Robolectric.buildActivity(IntensiveExercisesActivity.class, practice).setup().get();
        WebView exerciseWeb = exercise.findViewById(R.id.classify_wrong_practice_web);
        assertEquals(practiceUrl, shadowOf(exerciseWeb).getLastLoadedUrl());
        Page.call(exerciseWeb, "getErrorCode", "2500");
        assertTrue(exercise.isFinishing());
    }
}
