package com.pelnotro.better.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The message centre tab lists the server's messages, and refresh and load-more ask for pages 1 and 2. */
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

    private static boolean asked(List<String> log, int from, String param) {
        for (String line : log.subList(from, log.size())) {
            if (line.contains("user/messageCenter") && line.contains(param)) {
                return true;
            }
        }
        return false;
    }
}
