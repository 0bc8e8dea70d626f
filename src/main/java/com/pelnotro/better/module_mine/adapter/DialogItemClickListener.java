/*
 * Turns a tap on a DialogAdapter row into a selection: it stores the position in the adapter,
 * passes that row's course version name to the adapter's listener, and redraws all rows.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;

class DialogItemClickListener implements View.OnClickListener {

    private final DialogAdapter.ViewHolder holder;
    private final DialogAdapter adapter;

    DialogItemClickListener(DialogAdapter adapter, DialogAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // A negative position means the holder is not bound to a row any more, so the tap is
        // ignored.
        if (position < 0) {
            return;
        }
        adapter.lastClickPosition = position;
        adapter.listener.onItemSelected(adapter.dataList.get(adapter.lastClickPosition).getCourseVersionName());
        adapter.notifyDataSetChanged();
    }
}
