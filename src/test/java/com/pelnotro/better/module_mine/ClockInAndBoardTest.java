package com.pelnotro.better.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cybevia.android.lib_common.widget.SignInView;
import com.pelnotro.better.module_mine.dialog.ClockInSuccessDialog;
import com.pelnotro.better.module_mine.view.ClockInDesActivity;
import com.pelnotro.better.module_mine.view.ClockInListActivity;
import com.pelnotro.better.module_mine.view.LeaderBoardActivity;
import com.pelnotro.better.module_mine.view.LeaderBoardDesActivity;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/** Joining the clock-in, its list and the flower claimed for a day studied, then the leaderboard, all as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class ClockInAndBoardTest {
    @Rule
    public final MineStubServerRule stub = new MineStubServerRule();

    @Test
    public void clockInFlowerReachesTheLeaderBoard() throws Exception {
        stub.call("behavior/addBehaviorTingKeWen?chapterName=x");
        ClockInDesActivity rules = Robolectric.buildActivity(ClockInDesActivity.class).setup().get();
        rules.findViewById(R.id.btn_know).performClick();
        assertTrue(Screens.idleUntil(() -> shadowOf(rules).peekNextStartedActivity() != null));
        Intent next = shadowOf(rules).getNextStartedActivity();
        assertEquals(ClockInListActivity.class.getName(), next.getComponent().getClassName());

        ClockInListActivity list = Robolectric.buildActivity(ClockInListActivity.class, next).setup().get();
        shows(list.getWindow().getDecorView(), "已累计签到\n1天", "今天", "1分钟");
        Screens.show(list); // drawn as on screen, which places the day marks
        SignInView days = list.findViewById(R.id.sign_view);
        List<?> areas = ReflectionHelpers.getField(days, "clickAreas");
        int x = ((int) ReflectionHelpers.callInstanceMethod(areas.get(0), "getLeft") + (int) ReflectionHelpers.callInstanceMethod(areas.get(0), "getRight")) / 2;
        int y = ((int) ReflectionHelpers.callInstanceMethod(areas.get(0), "getTop") + (int) ReflectionHelpers.callInstanceMethod(areas.get(0), "getBottom")) / 2;
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(Screens.idleUntil(() -> list.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ClockInSuccessDialog)));

        LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        shows(board.getWindow().getDecorView(), "小明", "Lv2", "13", "三年级上学期", "当前排名第3名", "当前排名第2名", "小红");
        board.findViewById(R.id.btn_description).performClick();
        assertEquals(LeaderBoardDesActivity.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    private static void shows(View root, String... texts) throws Exception {
        boolean shown = Screens.idleUntil(() -> Arrays.stream(texts).allMatch(Screens.texts(root)::contains));
        Screens.show("shown", root);
        assertTrue(Arrays.toString(texts) + " in " + Screens.texts(root), shown);
    }
}
