/*
 * Handles a tap on a message row of MessageCenterAdapter. It forwards the message bean to the
 * adapter's listener, then switches the row to a read look by hiding the dot and recolouring the
 * title and subtitle.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.cybevia.android.lib_common.bean.DataListBean;

class MessageItemClickListener implements View.OnClickListener {

    private final MessageCenterAdapter adapter;
    private final DataListBean bean;
    private final TextView dotView;
    private final TextView titleView;
    private final TextView subtitleView;

    MessageItemClickListener(MessageCenterAdapter adapter, DataListBean bean, TextView dotView, TextView titleView, TextView subtitleView) {
        this.adapter = adapter;
        this.bean = bean;
        this.dotView = dotView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public void onClick(View v) {
        // Unless a listener is set, nothing changes, including the colours.
        if (adapter.listener != null) {
            adapter.listener.onMessageClick(bean);
            // These four colour fields belong to the adapter, not to this row, so the change lasts
            // after this click.
            adapter.readTextColor = adapter.lightTextRes;
            adapter.timeColor = adapter.lightTextRes;
            adapter.unreadTextColor=adapter.lightTextRes;
            adapter.titleColor=adapter.lightTextRes;
            dotView.setVisibility(View.GONE);
            titleView.setText(bean.getTitle());
            titleView.setTextColor(titleView.getContext().getResources().getColor(adapter.titleColor));
            subtitleView.setTextColor(subtitleView.getContext().getResources().getColor(adapter.timeColor));
        }
    }
}
