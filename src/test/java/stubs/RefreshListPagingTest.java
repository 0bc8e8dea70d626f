package stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A pull-to-refresh list pages through the adapter stand-in and reports row and child clicks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshListPagingTest {

    static class RowAdapter extends BaseQuickAdapter<String, RowAdapter.Row> {
        RowAdapter() {
            super(android.R.layout.simple_list_item_2, new ArrayList<>());
        }

        @Override
        protected void convert(Row helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text2);
        }

        class Row extends BaseViewHolder {
            Row(View view) {
                super(view);
            }
        }
    }

    @Test
    public void refreshAndLoadMorePageThroughTheAdapter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RowAdapter adapter = new RowAdapter();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        adapter.addHeaderView(new TextView(activity));
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        refresh.addView(recycler);
        activity.setContentView(refresh);
        refresh.setOnRefreshListener(layout -> {
            adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
            layout.finishRefresh();
        });
        refresh.setOnLoadMoreListener(layout -> {
            adapter.addData(Arrays.asList("c"));
            layout.finishLoadMore();
        });
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemClickListener((a, v, position) -> clicks.add("item " + a.getData().get(position)));
        adapter.setOnItemChildClickListener((a, v, position) -> clicks.add("child " + a.getData().get(position)));

        assertTrue(refresh.autoRefresh());
        assertTrue(refresh.autoLoadMore());
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);

        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(2);
        assertTrue(row instanceof RowAdapter.Row);
        assertEquals("b", ((TextView) row.itemView.findViewById(android.R.id.text1)).getText().toString());
        row.itemView.performClick();
        row.itemView.findViewById(android.R.id.text2).performClick();
        assertEquals(Arrays.asList("item b", "child b"), clicks);
    }
}
