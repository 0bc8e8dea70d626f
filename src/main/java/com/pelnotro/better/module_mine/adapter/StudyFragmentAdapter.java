/*
 * Shows study records grouped by day. Each outer item is one group, bound as a date heading above
 * a nested list built with StudyInteriorAdapter. setData replaces the groups and addData appends
 * to them. The heading and the nested rows come from the day of the group's first record and the
 * records that share that day.
 */
package com.pelnotro.better.module_mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.BehaviorListBean;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class StudyFragmentAdapter extends RecyclerView.Adapter<StudyFragmentAdapter.ViewHolder> {

    /**
     * The adapter holds its own list, so setData copies the caller's groups instead of keeping the
     * caller's list.
     */
    private ArrayList<List<BehaviorListBean>> groups = new ArrayList<>();
    private Context context;

    public StudyFragmentAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<List<BehaviorListBean>> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        this.notifyDataSetChanged();
    }

    public void addData(ArrayList<List<BehaviorListBean>> groups) {
        this.groups.addAll(groups);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        List<BehaviorListBean> group = groups.get(position);
        if (group.get(0) != null) {

            BehaviorListBean item = group.get(0);
            // The first record sets the day. create_time is in seconds and is scaled to
            // milliseconds before being formatted as a Chinese year-month-day string.
            String itemDate = TimeUtils.formatTime(item.getCreate_time() * 1000L, "yyyy年MM月dd日");
            List<BehaviorListBean> list = new ArrayList<>();
            // Keeps only records from the same day as the first. For a group of three where the
            // third falls on another day, two are shown.
            for (int i = 0; i < group.size(); i++) {
                BehaviorListBean item1 = group.get(i);
                String date = TimeUtils.formatTime(item1.getCreate_time() * 1000L, "yyyy年MM月dd日");
                if (date.equals(itemDate)) {
                    list.add(item1);
                }
            }
            if (!"".equals(itemDate) && list.size() > 0) {
                viewHolder.dateView.setText(itemDate);
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                // Recycled holders may still carry a divider from an earlier bind, so all
                // decorations are removed before deciding whether to add one.
                while (viewHolder.recyclerView.getItemDecorationCount() > 0) {
                    viewHolder.recyclerView.removeItemDecorationAt(0);
                }
                // A divider is added only when there are at least two rows to separate.
                if (list.size() > 1) {
                    viewHolder.recyclerView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
                }
                // A new inner adapter is built on every bind from the filtered list.
                StudyInteriorAdapter studyInteriorAdapter = new StudyInteriorAdapter(context);
                studyInteriorAdapter.addItems(list);
                viewHolder.recyclerView.setAdapter(studyInteriorAdapter);
            } else {
                notifyItemRangeRemoved(position, 0);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_item);
            recyclerView = itemView.findViewById(R.id.recycler_view);
        }
    }
}
