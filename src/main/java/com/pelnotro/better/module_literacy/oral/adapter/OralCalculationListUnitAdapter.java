/*
 * Shows a list of UnitListBean entries as text labels. The row whose adapter position equals the
 * stored selected index gets the selected drawable and white text, and every other row gets the
 * normal drawable and a fixed color resource. The owner changes the selection through
 * setSelectedPosition, which redraws the list, and receives taps through the child-click listener
 * that each row registers on its container.
 */
package com.pelnotro.better.module_literacy.oral.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.UnitListBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class OralCalculationListUnitAdapter extends BaseQuickAdapter<UnitListBean, OralCalculationListUnitAdapter.MBaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first unit is highlighted before any
     * call to setSelectedPosition, and no bounds check is made on it.
     */
    private int selectedPosition = 0;

    public OralCalculationListUnitAdapter(int layoutResId, @Nullable List<UnitListBean> unitListBeans) {
        super(layoutResId, unitListBeans);
    }

    @Override
    protected void convert(MBaseViewHolder baseViewHolder, UnitListBean unitListBean) {
        TextView unitNameView = baseViewHolder.getView(R.id.item_oral_calculation_list_unit_tv);
        // The comparison uses getAdapterPosition at bind time, so the highlight follows a position
        // in the list rather than a particular item.
        unitNameView.setBackground(selectedPosition == baseViewHolder.getAdapterPosition() ? mContext.getResources().getDrawable(R.drawable.oral_calculation_list_unit_selected_icon) : mContext.getResources().getDrawable(R.drawable.oral_calculation_list_unit_normal_icon));
        unitNameView.setTextColor(selectedPosition == baseViewHolder.getAdapterPosition() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_FF177EAF));
        unitNameView.setText(unitListBean.getUnitName());
        baseViewHolder.addOnClickListener(R.id.item_oral_calculation_list_unit_cl);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws every row with notifyDataSetChanged, because both the previously selected row and
     * the newly selected row must change appearance.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        Logger.debug(TAG, "刷新了");
        notifyDataSetChanged();
    }

    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
