/*
 * Lists book pages as thumbnails with a "position/total" counter and highlights the page whose id
 * equals selectedId. The constructor sets the first selection. setSelectedId changes it and
 * rebinds every row, so the old and the new page both redraw. The highlight colour is set through
 * the RoundConstraintLayout delegate.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.widget.round.RoundConstraintLayout;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class SpecialBookChangePageAdapter extends BaseQuickAdapter<DataListBean, SpecialBookChangePageAdapter.SpecialBookChangePageViewHolder> {

    int selectedId;

    public SpecialBookChangePageAdapter(int layoutResId, @Nullable List<DataListBean> data, int selectedId) {
        super(layoutResId, data);
        this.selectedId = selectedId;
    }

    @Override
    protected void convert(SpecialBookChangePageViewHolder helper, DataListBean item) {
        ImageView iv = helper.getView(R.id.book_change_page_iv);
        GlideHelper.loadCenterCropCircle(mContext, item.getImgUrl(), mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30), iv);
        // Adapter positions start at 0, so one is added: with 12 pages the fifth row reads
        // "05/12". The total comes from getData().size(), so it only changes on screen when rows
        // rebind.
        String position = String.format("%02d", helper.getAdapterPosition() + 1);
        String count = String.format("%02d", getData().size());
        helper.setText(R.id.book_change_page_num, position + "/" + count);

        RoundConstraintLayout rcl = helper.getView(R.id.book_change_page_parent_cl);
        // A row is highlighted only when its item id equals selectedId; if no id matches, every
        // row stays white.
        if (selectedId == item.getId()) {
            rcl.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.color_FF8AD1));
        } else {
            rcl.getDelegate().setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    static class SpecialBookChangePageViewHolder extends BaseViewHolder {

        public SpecialBookChangePageViewHolder(View view) {
            super(view);
        }

    }


}
