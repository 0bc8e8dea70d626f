package com.pelnotro.better.module_follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.ChapterDataListBean;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.pelnotro.better.module_follow.view.ChapterDetailsActivity;
import com.pelnotro.better.module_follow.view.CourseListsActivity;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** A course (Chinese) lists its chapters; a tapped chapter lists its study items. */
@RunWith(RobolectricTestRunner.class)
// The app's own Application installs Tinker, which is not on the class path here; the library's base sets up the rest.
@Config(qualifiers = "w1280dp-h800dp-land")
public class CourseChaptersTest {

    @Before
    public void signIn() throws Exception {
        FollowTestSupport.signedIn();
    }

    @Test
    public void courseListsChaptersAndChapterListsItems() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListsActivity.class).putExtra("courseType", 1);
        CourseListsActivity course = Robolectric.buildActivity(CourseListsActivity.class, intent).setup().get();
        RecyclerView chapters = course.findViewById(R.id.course_list_rv);
        assertTrue(FollowTestSupport.idleUntil(() -> chapters.getAdapter().getItemCount() > 0));
        ChapterListBean first = (ChapterListBean) ((BaseQuickAdapter) chapters.getAdapter()).getData().get(0);
        assertEquals("小小的船", first.getChapterName());

        shadowOf(Looper.getMainLooper()).idle();
        // a finger on 开始学习 (left-type item) and on the chapter box (right-type item): each lies inside the list
        ChapterListBean second = (ChapterListBean) ((BaseQuickAdapter) chapters.getAdapter()).getData().get(1);
        Screens.touchCentre(course, chapters.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_right_content));
        assertEquals(second.getId(), shadowOf(course).getNextStartedActivity().getIntExtra("chapterId", -1));
        Screens.touchCentre(course, chapters.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_left_study));
        Intent next = shadowOf(course).getNextStartedActivity();
        assertEquals(ChapterDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getId(), next.getIntExtra("chapterId", -1));

        ChapterDetailsActivity chapter = Robolectric.buildActivity(ChapterDetailsActivity.class, next).setup().get();
        RecyclerView items = chapter.findViewById(R.id.recycler);
        assertTrue(FollowTestSupport.idleUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 1));
        List<ChapterDataListBean> data = ((BaseQuickAdapter) items.getAdapter()).getData();
        // after the header entry: the video, its dubbing, the exercise and (Chinese) the characters
        assertEquals(1, data.get(1).getType());
        assertEquals(2, data.get(2).getType());
        assertEquals(3, data.get(3).getType());
        assertEquals(4, data.get(4).getType());
    }
}
