package com.pelnotro.better.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_home.fragment.HomeFragment;
import com.pelnotro.better.module_home.fragment.SecondHomeFragment;
import com.pelnotro.learnbetter.host.AppHost;
import com.pelnotro.learnbetter.host.Screens;
import com.pelnotro.learnbetter.module_main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** From the main screen, each home entry and tile opens its screen; a tile also records the module studied last. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class HomeEntriesTest {

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        StubServer server = AppHost.server();
        server.setAccountAuth(true);
        AppHost.signedIn(server.signIn("13800000000"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.idleUntil(() -> tiles(main) != null && tiles(main).getAdapter().getItemCount() == 3));
        View home = fragment(main, HomeFragment.class).getView();
        ImageView firstEntry = home.findViewById(R.id.iv_typefirst);
        assertTrue(Screens.idleUntil(() -> firstEntry.getDrawable() != null));

        assertEquals(1, tap(home, R.id.iv_home_chinese, "CourseListsActivity").getIntExtra("courseType", 0));
        assertEquals(2, tap(home, R.id.iv_home_math, "CourseListsActivity").getIntExtra("courseType", 0));
        assertEquals("5", tap(home, R.id.iv_home_english, "CourseListsActivity").getStringExtra("gradeId"));
        tap(home, R.id.cl_home_daily, "ClockInDesActivity");
        assertEquals(server.rootUrl() + "page/wrongBook",
                tap(home, R.id.cl_home_wrongtopicbook, "ClassifyWrongBookActivity").getStringExtra("classifyWrongBookUrl"));
        assertEquals(server.rootUrl() + "page/intensive?gradeId=5",
                tap(home, R.id.cl_home_exercise, "ClassifyIntenSiveExerciseActivity").getStringExtra("intensiveUrl"));
        tap(home, R.id.iv_typefirst, "EnglishSpokenUnitListActivity");
        tap(home, R.id.iv_typelast, "SpecialPictureBookActivity");
        RecyclerView middle = home.findViewById(R.id.rv_type);
        tap(middle.findViewHolderForAdapterPosition(0).itemView, R.id.item_home_bottom_cl, "ReadAloudUnitListActivity");

        RecyclerView tiles = tiles(main);
        assertEquals(1, tap(tiles.findViewHolderForAdapterPosition(0).itemView, R.id.item_home_one_block_cl,
                "SpecialPictureBookActivity").getIntExtra("specialTopicId", 0));
        View pair = tiles.findViewHolderForAdapterPosition(1).itemView;
        tap(pair, R.id.item_home_two_block_iv_top, "SpecialAudioDetailActivity");
        assertEquals(802, tap(pair, R.id.item_home_two_block_iv_bottom, "SpecialVideoDetailActivity")
                .getIntExtra("specialAlbumId", 0));
        assertTrue(Screens.idleUntil(() -> server.log().stream().anyMatch(line ->
                line.contains("home/doRecordLastStudyModule") && line.contains("lastStudyModuleId=3"))));
    }

    private static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static RecyclerView tiles(MainActivity main) {
        Fragment second = fragment(main, SecondHomeFragment.class);
        return second == null ? null : second.getView().findViewById(R.id.home_second_rv);
    }

    /** Taps the view and returns the intent of the screen it opens, which must be the one named. */
    private static Intent tap(View root, int id, String screen) throws InterruptedException {
        View view = root.getId() == id ? root : root.findViewById(id);
        assertTrue(view.performClick());
        assertTrue(screen, Screens.idleUntil(() ->
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        return intent;
    }
}
