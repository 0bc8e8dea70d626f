/*
 * Binds each unit entry to a text row and tracks one selected position so that only that row is
 * drawn highlighted. The hosting screen reads or changes the selection through the getter and
 * setter. The setter rebinds every row so that the old highlight is cleared. Clicks on the row
 * container are passed on through the adapter's child-click mechanism.
 */
package com.pelnotro.better.module_word.spoken.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.PracticeListBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_word.R;

import java.util.List;

/**
 * @Describe 单元list适配器
 */

public class EnglishSpokenListUnitAdapter extends BaseQuickAdapter<PracticeListBean, EnglishSpokenListUnitAdapter.MBaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition = 0;

    public EnglishSpokenListUnitAdapter(int layoutResId, @Nullable List<PracticeListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, PracticeListBean item) {
        TextView mTextView = helper.getView(R.id.item_oral_calculation_list_unit_tv);
        // The look comes from comparing the selected position with the adapter position on each
        // bind, so a recycled row always gets the background and colour of the position it now
        // shows.
        mTextView.setBackground(selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getDrawable(R.drawable.english_spoken_list_unit_selected_icon) : mContext.getResources().getDrawable(R.drawable.english_spoken_list_unit_normal_icon));
        mTextView.setTextColor(selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_FFDC7308));
        mTextView.setText(item.getUnitName());
        helper.addOnClickListener(R.id.item_oral_calculation_list_unit_cl);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        Logger.log(TAG, "刷新了");
        // Every row is rebound because the previously selected position is overwritten and no
        // longer known.
        notifyDataSetChanged();
    }

    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
