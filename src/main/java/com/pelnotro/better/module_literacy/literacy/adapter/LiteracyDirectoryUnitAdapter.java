/*
 * Shows a list of units as text labels where one row, tracked by its index, is drawn with the
 * selected background and white text, and every other row uses the normal style. Callers move the
 * highlight with setSelectedPosition, which redraws all rows, and read it back with
 * getSelectedPosition. Taps on each row's container are registered with the base adapter so its
 * child click listener receives them.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class LiteracyDirectoryUnitAdapter extends BaseQuickAdapter<UnitListBean, LiteracyDirectoryUnitAdapter.MBaseViewHolder> {

    /**
     * Starts at zero, so the first unit appears selected before setSelectedPosition is ever
     * called.
     */
    private int selectedPosition = 0;

    public LiteracyDirectoryUnitAdapter(int layoutResId, @Nullable List<UnitListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, UnitListBean item) {
        TextView textView = helper.getView(R.id.item_literacy_directory_list_unit_tv);
        // Compares against the holder's live adapter position, so a recycled view takes the style
        // of the row it now shows, not the row it showed before.
        textView.setBackground(selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getDrawable(R.drawable.literacy_directory_list_unit_selected_icon) : mContext.getResources().getDrawable(R.drawable.literacy_directory_list_unit_normal_icon));
        textView.setTextColor(selectedPosition == helper.getAdapterPosition() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_FF59AD22));
        textView.setText(item.getUnitName());
        helper.addOnClickListener(R.id.item_literacy_directory_unit_cl);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        Logger.log(LiteracyDirectoryUnitAdapter.TAG,"刷新了");
        // A full refresh is needed because the old selected row's index is not kept, and that row
        // must also be redrawn in the normal style.
        notifyDataSetChanged();
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
