/*
 * Shows message rows with a title, a date and an unread marker, coloured by read status. Status 0
 * gives a dark title, a grey date and a visible marker; status 1 uses a light colour throughout
 * and hides the marker. The colours are kept in adapter fields shared by all rows. Each row's tap
 * goes to a MessageItemClickListener that receives the item and the row's three text views.
 */
package com.pelnotro.better.module_mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.utils.NumberUtils;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.module_mine.R;

import java.util.List;

public class MessageCenterAdapter extends BaseQuickAdapter<DataListBean, MessageCenterAdapter.MBaseViewHolder> {

    public MessageCenterAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder holder, DataListBean item) {

        TextView tv_title = holder.getView(R.id.item_message_title);
        TextView tv_time = holder.getView(R.id.item_message_time);
        TextView tv_unread = holder.getView(R.id.item_message_unread);
        // Any other status changes neither the colour fields nor the marker, so the row keeps the
        // colours left by the previous bind.
        if (item.getStatus() == 0) {
            titleColor = unreadTextColor = darkTextRes;
            timeColor = grayTextRes;
            readTextColor = midTextRes;
            tv_unread.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 1) {
            titleColor = unreadTextColor = timeColor = readTextColor = lightTextRes;
            tv_unread.setVisibility(View.GONE);
        }
        tv_title.setText(item.getTitle());
        tv_title.setTextColor(mContext.getResources().getColor(titleColor));
        tv_time.setTextColor(mContext.getResources().getColor(timeColor));
        // create_time holds seconds, so it is multiplied by 1000 into milliseconds before being
        // formatted as year.month.day.
        tv_time.setText(TimeUtils.formatTime(NumberUtils.toLong(Integer.valueOf(item.getCreate_time())) * 1000L, "yyyy.MM.dd"));
        // A new listener is set on every bind so that it refers to this row's current item and
        // views.
        holder.itemView.setOnClickListener(new MessageItemClickListener(this, item, tv_unread, tv_title, tv_time));
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }

    public interface OnMessageClickListener {
        void onMessageClick(DataListBean item);
    }

    /**
     * These are colour resource ids, resolved through the context's resources only when they are
     * applied.
     */
    int darkTextRes = R.color.color_ff4a4a4a;
    int grayTextRes = R.color.color_999999;
    int midTextRes = R.color.color_666666;
    int lightTextRes = R.color.color_ffd3d3d3;
    int unreadTextColor, readTextColor, titleColor, timeColor;
    private String label;
    OnMessageClickListener listener;

    public void setOnMessageClickListener(OnMessageClickListener l) {
        this.listener = l;
    }
}
