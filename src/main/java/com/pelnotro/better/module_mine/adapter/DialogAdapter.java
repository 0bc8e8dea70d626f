/*
 * Lists course version names as selectable text rows and highlights the chosen one. The first bind
 * of the row at selectedIndex highlights it once; after that, the highlight follows
 * lastClickPosition. Highlighted rows show white text on pitch_back, and all others show grey text
 * on unselected_back. Each row's text gets a DialogItemClickListener that holds this adapter and
 * the row's holder.
 */
package com.pelnotro.better.module_mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cybevia.android.lib_common.bean.CourseVersionSDtoListBean;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {

    Context context;
    public List<CourseVersionSDtoListBean> dataList;
    /**
     * -1 matches no position, so no row is highlighted by this field until it is set.
     */
    int lastClickPosition = -1; // 记录上次点击的位置
    private int selectedIndex;
    /**
     * Cleared the first time the selectedIndex row is bound, so the initial highlight applies to
     * that one bind only.
     */
    private boolean initialSelected = true; // 标记是否已经选中过初始位置

    public DialogAdapter(Context context, List<CourseVersionSDtoListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dailog, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        // Attached once per created holder, not on each bind, so recycled holders keep their
        // listener.
        viewHolder.textView.setOnClickListener(new DialogItemClickListener(this, viewHolder));
        return viewHolder;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Rebinds every row; the new index produces a highlight only if the one-time initial pass
        // has not run yet.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        viewHolder.textView.setText(dataList.get(position).getCourseVersionName());

        // Example: selectedIndex is 2 and nothing has been clicked. The first bind of row 2 is
        // white on pitch_back; if row 2 is bound again while lastClickPosition is still -1, it
        // turns grey.
        if (initialSelected && selectedIndex == position) {
            // 首次选中初始位置
            initialSelected = false;
            viewHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.textView.setBackgroundResource(R.drawable.pitch_back);
        } else if (position == lastClickPosition) {
            // 点击选中的当前位置
            viewHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
            viewHolder.textView.setBackgroundResource(R.drawable.pitch_back);
        } else {
            // 非选中的位置
            viewHolder.textView.setTextColor(Color.parseColor("#B4C4CA"));
            viewHolder.textView.setBackgroundResource(R.drawable.unselected_back);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(String selectedItem);
    }

    OnItemSelectedListener listener;

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
