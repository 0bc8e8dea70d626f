/*
 * Fills one leaderboard row per MedalRankListBean with the user's avatar, nickname, medal text and
 * rank. The base adapter calls convert for each bound row, so the row layout must provide the four
 * view ids looked up there.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.MedalRankListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class FlowerListAdaper
         extends BaseQuickAdapter<MedalRankListBean, FlowerListAdaper.MBaseViewHoler> {
    /**
     * Set only by the two-argument constructor; otherwise it stays a new empty list.
     */
    private List dataList = new ArrayList();


    public FlowerListAdaper(int layoutResId, @Nullable List<MedalRankListBean> data) {

        super(layoutResId, data);
        this.dataList = data;
    }



    public FlowerListAdaper(int layoutResId) {
        super(layoutResId);
    }

    public FlowerListAdaper(@Nullable List<MedalRankListBean> data) {
        super(data);
    }





    @Override
    protected void convert(MBaseViewHoler helper, MedalRankListBean item) {
        ImageView iv_left = helper.getView(R.id.iv_left);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_rank = helper.getView(R.id.tv_rank);
        // The avatar is requested twice for the same view: this plain load, then a circular one
        // below that also passes the dp_6 dimension and a fixed color.
        GlideHelper.loadImage(item.getHeadImg(), iv_left);

        GlideHelper.loadCircleSizedDefault(mContext, item.getHeadImg(), iv_left, R.dimen.dp_6, mContext.getResources().getColor(R.color.color_FDF4E2));

        tv_name.setText(item.getNickname());
        tv_level.setText(item.getMedal());
        // The row number is placed inside the rank label, so rowno 3 reads "第3名".
        tv_rank.setText("第"+item.getRowno()+"名");

    }

    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }



}
