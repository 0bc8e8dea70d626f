/*
 * Shows one image per FirstScreenBean, loaded from its photo path, and spreads the rows evenly
 * across the width of the RecyclerView passed to the constructor. The first bind works out a gap
 * from the list's width, a fixed item width and the item count, then stores it in itemSpacing.
 * Each row gets that gap as its left margin.
 */
package com.pelnotro.better.module_home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.FirstScreenBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_home.R;

import java.util.List;

public class FirstFragmentListAdapter extends BaseQuickAdapter<FirstScreenBean, FirstFragmentListAdapter.MBaseViewHolder> {


    /**
     * Kept only so its measured width can be read when the gap is computed.
     */
    private final View recyclerView;
    /**
     * Zero until the first bind computes it, and reused by later binds while it stays positive.
     */
    private int itemSpacing;

    public FirstFragmentListAdapter(@LayoutRes int layoutResId,
                                    @Nullable List<FirstScreenBean> data, RecyclerView recyclerView) {
        super(layoutResId, data);

        this.recyclerView = recyclerView;
    }

    @Override
    protected void convert(MBaseViewHolder helper, FirstScreenBean item) {
        // 按列表宽度均分每项左边距
        if(itemSpacing <= 0) {
            // The width left after all items is split into size + 1 gaps: a 1000 px list holding 4
            // items of 200 px gives (1000 - 800) / 5 = 40 px. A zero or negative result is
            // computed again on the next bind.
            itemSpacing = (recyclerView.getWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_128) * mData.size()) / (mData.size() + 1);
        }
        // The cast needs the row's layout params to be RecyclerView.LayoutParams, which extend
        // MarginLayoutParams and so carry leftMargin.
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        params.leftMargin = itemSpacing;
        // Setting the params back makes the view take the changed margin.
        helper.itemView.setLayoutParams(params);
        GlideHelper.loadImage(item.getPhotoPath(), (ImageView) helper.getView(R.id.item_home_bottom_iv));




    }









    /**
     * DP转成PX。
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    private int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }




    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }

    }
}
