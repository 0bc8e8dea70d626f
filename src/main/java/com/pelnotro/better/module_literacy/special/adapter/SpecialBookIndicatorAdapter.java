/*
 * Draws category tabs for the book section from DataListBean items, using the same tab view id and
 * drawables as the audio indicator. The tab whose getAlbumClassId() equals selectedClassId gets
 * white text and the select background. With the default of -1, the tab at position 0 is
 * highlighted instead. setSelectedClassId updates the id and rebinds all rows.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class SpecialBookIndicatorAdapter extends BaseQuickAdapter<DataListBean, SpecialBookIndicatorAdapter.SpecialBookIndicatorViewHolder> {
    int selectedClassId = -1;

    public SpecialBookIndicatorAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);

    }

    private int textColorResId;
    private int bgResId;

    @Override
    protected void convert(SpecialBookIndicatorViewHolder helper, DataListBean item) {
        TextView tv = helper.getView(R.id.item_special_audio_indicator_tv);
        tv.setText(item.getAlbumClassName());
        bgResId = R.drawable.item_special_audio_indicator_normal_bg;
        textColorResId = R.color.color_54A4FB;
        // With selectedClassId at -1, position 0 is highlighted. After setSelectedClassId(7), only
        // a tab whose class id is 7 is highlighted, and position 0 loses the highlight unless its
        // own id is 7.
        if ((selectedClassId == -1 && helper.getAdapterPosition() == 0)
                || selectedClassId == item.getAlbumClassId()) {
            textColorResId = R.color.white;
            bgResId = R.drawable.item_special_audio_indicator_select_bg;
        }
        tv.setTextColor(mContext.getResources().getColor(textColorResId));
        tv.setBackgroundResource(bgResId);
    }

    public int getSelectedClassId() {
        return selectedClassId;
    }

    public void setSelectedClassId(int selectedClassId) {
        this.selectedClassId = selectedClassId;
        notifyDataSetChanged();
    }

    static class SpecialBookIndicatorViewHolder extends BaseViewHolder {

        public SpecialBookIndicatorViewHolder(View view) {
            super(view);
        }

    }


}
