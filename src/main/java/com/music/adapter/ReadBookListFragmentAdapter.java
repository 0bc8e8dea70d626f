/*
 * Binds the read-book dialog's sections into a RecyclerView. Header rows show a group title; item
 * rows show a list's name, cover and total duration. selectedSongListId decides which item name is
 * drawn in the accent colour, and changing it through the setter redraws every row.
 */
package com.music.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzx.basecode.SongInfo;
import com.music.bean.ReadBookListSection;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.cybevia.android.lib_common.utils.TimeUtils;
import com.pelnotro.better.lib_middle_audio.R;

import java.util.List;

public class ReadBookListFragmentAdapter extends BaseSectionQuickAdapter<ReadBookListSection, ReadBookListFragmentAdapter.MBaseViewHolder> {

    /**
     * Compared with each item's getSongListId(); an id that matches no item leaves every name
     * white.
     */
    private int selectedSongListId;

    public ReadBookListFragmentAdapter(int layoutResId, int sectionHeadResId, List<ReadBookListSection> data, int selectedSongListId) {
        super(layoutResId, sectionHeadResId, data);
        this.selectedSongListId = selectedSongListId;
    }

    @Override
    protected void convert(MBaseViewHolder helper, ReadBookListSection item) {
        TextView tvName = helper.getView(R.id.item_read_book_rv_name);
        tvName.setText(item.t.getSongListName());

        ImageView ivCover = helper.getView(R.id.item_read_book_rv_cover);
        GlideHelper.loadImageWithError(mContext, item.t.getSongListCover(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_20), ivCover);

        // Sum of getDuration() over the bean's songs, formatted as seconds. Values 120 and 95 give 215, and
        // an empty list gives 0.
        int time = 0;
        for (SongInfo subItem : item.t.getSongInfos()) {
            time += subItem.getDuration();
        }
        helper.setText(R.id.item_read_book_rv_time, TimeUtils.formatSeconds(time));
        // Both branches set a colour because a recycled holder would otherwise keep the colour of
        // the row it showed before.
        if (selectedSongListId == item.t.getSongListId()) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_27C1FB));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void convertHead(MBaseViewHolder helper, ReadBookListSection item) {
        TextView title = helper.getView(R.id.item_read_book_rv_title);
        title.setText(item.header);

        // setHeight(0) collapses an empty title. The else branch resets the minimum and maximum
        // heights, so a holder that earlier showed an empty header does not stay at height 0.
        if (StringUtils.isEmpty(item.header)) {
            title.setHeight(0);
        } else {
            title.setMinHeight(0);
            title.setMaxHeight(Integer.MAX_VALUE);
        }
    }

    public int getSelectedSongListId() {
        return selectedSongListId;
    }

    public void setSelectedSongListId(int selectedSongListId) {
        this.selectedSongListId = selectedSongListId;
        // Rebinding all rows repaints both the old and the new selection.
        notifyDataSetChanged();
    }

    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
