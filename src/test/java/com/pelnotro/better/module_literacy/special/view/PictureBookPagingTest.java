package com.pelnotro.better.module_literacy.special.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelnotro.better.module_literacy.LiteracyHost;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.learnbetter.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** A picture book of the topic opens on its first page and pages through the server's pages. */
@RunWith(RobolectricTestRunner.class)
public class PictureBookPagingTest {

    @Test
    public void bookPagesThrough() throws Exception {
        StubServer server = LiteracyHost.signedIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SpecialBookDetailActivity.class).putExtra("id", 901);
        SpecialBookDetailActivity book = Robolectric.buildActivity(SpecialBookDetailActivity.class, open).setup().get();
        TextView counter = book.findViewById(R.id.special_book_detail_num_tv);
        assertTrue(String.join("\n", server.log()), Screens.idleUntil(() -> "01/02".equals(counter.getText().toString())));

        ViewPager pages = book.findViewById(R.id.special_book_detail_vp);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        assertTrue(Screens.idleUntil(() -> "02/02".equals(counter.getText().toString())));
    }
}
