package com.pelnotro.better.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_mine.adapter.MessageCenterAdapter;
import com.pelnotro.better.module_mine.view.MineActivity;
import com.pelnotro.learnbetter.host.Screens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The message centre tab lists the server's messages, and refresh and load-more ask for pages 1 and 2; a message
 * opened is still read after a refresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class MessageCentreTest {
    @Rule
    public final MineStubServerRule stub = new MineStubServerRule();

    @Test
    public void messageTabRefreshesAndLoadsMore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)
                .putExtra("currentPosition", 5);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mine_message_recycler);
        MessageCenterAdapter adapter = (MessageCenterAdapter) list.getAdapter();
        assertTrue(Screens.idleUntil(() -> adapter.getData().size() == 2));
        assertEquals("欢迎使用", ((DataListBean) adapter.getData().get(0)).getTitle());

        SmartRefreshLayout refresh = activity.findViewById(R.id.smart_refresh);
        int logged = stub.server.log().size();
        assertTrue(refresh.autoLoadMore());
        assertTrue(Screens.idleUntil(() -> asked(stub.server.log(), logged, "pageNum=2")));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, adapter.getData().size());

        int before = stub.server.log().size();
        assertTrue(refresh.autoRefresh());
        assertTrue(Screens.idleUntil(() -> asked(stub.server.log(), before, "pageNum=1")));
        // The refreshed rows are laid out again before they can be read.
        assertTrue(Screens.idleUntil(() -> adapter.getData().size() == 2 && list.findViewHolderForAdapterPosition(0) != null));

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("欢迎使用", ((TextView) row.itemView.findViewById(R.id.item_message_title)).getText().toString());
    }

    @Test
    public void openedMessageStaysReadAfterRefresh() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineActivity.class)
                .putExtra("currentPosition", 5);
        MineActivity activity = Robolectric.buildActivity(MineActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.mine_message_recycler);
        assertTrue(Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null));
        View unread = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_message_unread);
        assertEquals(View.VISIBLE, unread.getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        WebView web = MineStubServerRule.dialogWith(R.id.x5_web_message).findViewById(R.id.x5_web_message);
        String url = shadowOf(web).getLastLoadedUrl();
        // the web view asks for the page with the cookie the app set for it
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        assertEquals(200, page.getResponseCode());

        int before = stub.server.log().size();
        assertTrue(((SmartRefreshLayout) activity.findViewById(R.id.smart_refresh)).autoRefresh());
        assertTrue(Screens.idleUntil(() -> asked(stub.server.log(), before, "pageNum=1")));
        MessageCenterAdapter adapter = (MessageCenterAdapter) list.getAdapter();
        assertTrue(Screens.idleUntil(() -> ((DataListBean) adapter.getData().get(0)).getStatus() == 1
                && list.findViewHolderForAdapterPosition(0) != null));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_message_unread).getVisibility());
    }

    private static boolean asked(List<String> log, int from, String param) {
        for (String line : log.subList(from, log.size())) {
            if (line.contains("user/messageCenter") && line.contains(param)) {
                return true;
            }
        }
        return false;
    }
}
