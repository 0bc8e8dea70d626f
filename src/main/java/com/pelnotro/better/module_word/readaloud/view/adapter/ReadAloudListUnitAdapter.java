/*
 * Binds each unit of the chapter list to a row that shows the unit name with either a highlighted
 * or a normal look. The adapter keeps one selected position. convert compares it with each
 * holder's adapter position to choose the selected background and white text, or the normal
 * background and the other text color. setSelectedPosition then rebinds every row, which clears
 * the old highlight.
 */
package com.pelnotro.better.module_word.readaloud.view.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_word.R;

import java.util.List;

public class ReadAloudListUnitAdapter extends BaseQuickAdapter<ChapterListBean, ReadAloudListUnitAdapter.MBaseViewHolder> {

    /**
     * Starts at 0, so the first unit is highlighted until a caller sets another position.
     */
    private int selectedPosition = 0;

    public ReadAloudListUnitAdapter(int layoutResId, @Nullable List<ChapterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, ChapterListBean item) {
        TextView unitText = (TextView) helper.getView(R.id.item_oral_calculation_list_unit_tv);
        unitText.setBackground(selectedPosition == helper.getAdapterPosition() ?
                mContext.getResources().getDrawable(R.drawable.english_spoken_list_unit_selected_icon) :
                mContext.getResources().getDrawable(R.drawable.english_spoken_list_unit_normal_icon));
        unitText.setTextColor(selectedPosition == helper.getAdapterPosition() ?
                mContext.getResources().getColor(R.color.white) :
                mContext.getResources().getColor(R.color.color_FFDC7308));
        unitText.setText(item.getUnitName());
        // Registers the unit container for child clicks, which the activity receives through
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.item_oral_calculation_list_unit_cl);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        Logger.d(TAG, "刷新了");
        // Rebinding every row is what removes the previous highlight, because the old index is not
        // kept anywhere.
        notifyDataSetChanged();
    }

    /**
     * A plain subclass of BaseViewHolder that only serves as the adapter's holder type.
     */
    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
