package com.pelnotro.better.module_literacy.wiki.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.better.module_literacy.LiteracyHost;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The wiki list shows the server's videos; a tapped one opens its player with its address. */
@RunWith(RobolectricTestRunner.class)
public class WikiListTest {

    @Test
    public void tappedVideoOpensItsPlayer() throws Exception {
        StubServer server = LiteracyHost.signedIn();
        WikiListActivity list = Robolectric.buildActivity(WikiListActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.wiki_list_rv);
        assertTrue(String.join("\n", server.log()), Screens.idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 2));
        assertTrue(Screens.texts(grid).contains("彩虹是怎么来的"));

        grid.getChildAt(1).performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(WikiVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("彩虹是怎么来的", play.getStringExtra("wikiVideoName"));
        assertEquals(server.rootUrl() + "file/wiki2.mp4", play.getStringExtra("wikiVideoPath"));
    }
}
