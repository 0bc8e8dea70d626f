/*
 * Draws a row of category tabs from DataListBean items and highlights one of them with white text
 * and the select background. selectedClassId controls the highlight: while it is -1 the tab at
 * position 0 is highlighted, and otherwise the tab whose getAlbumClassId() matches is.
 * setSelectedClassId stores the id and redraws every row.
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

public class SpecialAudioIndicatorAdapter extends BaseQuickAdapter<DataListBean, SpecialAudioIndicatorAdapter.SpecialAudioIndicatorViewHolder> {
    int selectedClassId = -1;

    public SpecialAudioIndicatorAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);

    }

    private int textColorResId;
    private int bgResId;

    @Override
    protected void convert(SpecialAudioIndicatorViewHolder helper, DataListBean item) {
        TextView tv = helper.getView(R.id.item_special_audio_indicator_tv);
        tv.setText(item.getAlbumClassName());
        // Both resources are reset to the normal look before the check. The fields outlive a
        // single convert call, so without this reset they would carry one row's highlight into the
        // next.
        bgResId = R.drawable.item_special_audio_indicator_normal_bg;
        textColorResId = R.color.color_54A4FB;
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
        // A full rebind is needed because the tab highlighted before must also be redrawn in its
        // normal look.
        notifyDataSetChanged();
    }

    static class SpecialAudioIndicatorViewHolder extends BaseViewHolder {

        public SpecialAudioIndicatorViewHolder(View view) {
            super(view);
        }

    }


}
