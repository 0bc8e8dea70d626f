/*
 * Binds each SpecialVideoListBean to a row that holds up to three album covers taken from
 * getSpecialAlbumList(). Each slot pairs a RoundImageView with a ConstraintLayout. A slot is shown
 * and loaded with its album's photo when the list has an entry for it; otherwise both views are
 * made INVISIBLE. All three images are registered for child clicks, so the host can tell by view
 * id which cover was tapped.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.widget.round.RoundImageView;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.bean.SpecialVideoListBean;

import java.util.List;

public class SpecialVideoListAdapter extends BaseQuickAdapter<SpecialVideoListBean, SpecialVideoListAdapter.SpecialVideoListViewHolder> {
    /**
     * Corner radius values, rebuilt on each bind and shared by all three images.
     */
    private float[] cornerRadii;

    public SpecialVideoListAdapter(int layoutResId, @Nullable List<SpecialVideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(SpecialVideoListViewHolder helper, SpecialVideoListBean item) {
        // The eight values come in four equal pairs, dp_15, dp_40, dp_25 and dp_15, each converted
        // to pixels.
        cornerRadii = new float[]{
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_40),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_40),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_25),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_25),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_15)
        };
        helper.addOnClickListener(R.id.item_special_video_iv1);
        helper.addOnClickListener(R.id.item_special_video_iv2);
        helper.addOnClickListener(R.id.item_special_video_iv3);
        RoundImageView iv1 = helper.getView(R.id.item_special_video_iv1);
        RoundImageView iv2 = helper.getView(R.id.item_special_video_iv2);
        RoundImageView iv3 = helper.getView(R.id.item_special_video_iv3);
        ConstraintLayout cl1 = helper.getView(R.id.item_special_video_cl1);
        ConstraintLayout cl2 = helper.getView(R.id.item_special_video_cl2);
        ConstraintLayout cl3 = helper.getView(R.id.item_special_video_cl3);
        iv1.setRids(cornerRadii);
        iv2.setRids(cornerRadii);
        iv3.setRids(cornerRadii);
        // The first slot checks the element at index 0 for null, while slots two and three check
        // the list size. A list of size 2 fills slots one and two and hides slot three.
        if (item.getSpecialAlbumList().get(0) != null) {
            iv1.setVisibility(View.VISIBLE);
            cl1.setVisibility(View.VISIBLE);
            GlideHelper.loadImage(item.getSpecialAlbumList().get(0).getPhotoPath(), iv1);
        } else {
            // INVISIBLE, unlike GONE, keeps the slot's space, so the remaining covers stay where
            // they are.
            iv1.setVisibility(View.INVISIBLE);
            cl1.setVisibility(View.INVISIBLE);
        }
        if (item.getSpecialAlbumList().size() >= 2) {
            iv2.setVisibility(View.VISIBLE);
            cl2.setVisibility(View.VISIBLE);
            GlideHelper.loadImage(item.getSpecialAlbumList().get(1).getPhotoPath(), iv2);
        } else {
            iv2.setVisibility(View.INVISIBLE);
            cl2.setVisibility(View.INVISIBLE);
        }
        if (item.getSpecialAlbumList().size() >= 3) {
            iv3.setVisibility(View.VISIBLE);
            cl3.setVisibility(View.VISIBLE);
            GlideHelper.loadImage(item.getSpecialAlbumList().get(2).getPhotoPath(), iv3);
        } else {
            iv3.setVisibility(View.INVISIBLE);
            cl3.setVisibility(View.INVISIBLE);
        }
    }

    static class SpecialVideoListViewHolder extends BaseViewHolder {

        public SpecialVideoListViewHolder(View view) {
            super(view);

        }

    }


}
