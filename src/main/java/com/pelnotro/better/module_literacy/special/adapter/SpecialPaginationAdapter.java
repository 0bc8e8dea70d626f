/*
 * Shows page labels as strings and highlights the label at selectedPosition by swapping its text
 * and background colours. selectedPosition starts at -1, which matches no adapter position, so
 * nothing is highlighted until setSelectedPosition is called. That setter then rebinds every row.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.widget.round.RoundTextView;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class SpecialPaginationAdapter extends BaseQuickAdapter<String, SpecialPaginationAdapter.SpecialPaginationViewHolder> {
    int selectedPosition = -1;

    public SpecialPaginationAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(SpecialPaginationViewHolder helper, String item) {
        RoundTextView tv = helper.getView(R.id.item_special_pagination_tv);
        tv.setText(item);
        int textColorId = R.color.color_073C50;
        int bgColorId = R.color.color_3054A4FB;
        // Selection goes by position, not by label, so two rows with the same text are still told
        // apart. Inserting or removing labels changes which label sits at the highlighted
        // position.
        if (selectedPosition == helper.getAdapterPosition()) {
            textColorId = R.color.white;
            bgColorId = R.color.color_54A4FB;
        }
        // The background colour is set through the RoundTextView delegate; the text colour is set
        // on the view itself.
        tv.getDelegate().setBackgroundColor(mContext.getResources().getColor(bgColorId));
        tv.setTextColor(mContext.getResources().getColor(textColorId));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    static class SpecialPaginationViewHolder extends BaseViewHolder {

        public SpecialPaginationViewHolder(View view) {
            super(view);
        }

    }


}
