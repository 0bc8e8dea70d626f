/*
 * Fills one leaderboard row per LevelRankListBean with a circular avatar, nickname, a "Lv" level
 * label and a rank label. It uses the same row view ids as the medal ranking, and the base adapter
 * calls convert for each bound row.
 */
package com.pelnotro.better.module_mine.view.adapetr;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.LevelRankListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_mine.R;

import java.util.ArrayList;
import java.util.List;

public class MyLeaderBoardListAdaper
         extends BaseQuickAdapter<LevelRankListBean, MyLeaderBoardListAdaper.MBaseViewHoler> {
    /**
     * Set only by the two-argument constructor; the other constructors leave it as a new empty
     * list.
     */
    private List dataList = new ArrayList();


    public MyLeaderBoardListAdaper(int layoutResId, @Nullable List<LevelRankListBean> data) {

        super(layoutResId, data);
        this.dataList = data;
    }



    public MyLeaderBoardListAdaper(int layoutResId) {
        super(layoutResId);
    }


    public MyLeaderBoardListAdaper(@Nullable List<LevelRankListBean> data) {
        super(data);
    }


    @Override
    protected void convert(MBaseViewHoler helper, LevelRankListBean item) {
        ImageView iv_left = helper.getView(R.id.iv_left);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_level = helper.getView(R.id.tv_level);
        TextView tv_rank = helper.getView(R.id.tv_rank);

        GlideHelper.loadCircleSizedDefault(mContext, item.getHeadImg(), iv_left, R.dimen.dp_6, mContext.getResources().getColor(R.color.color_FDF4E2));
        tv_name.setText(item.getNickname());
        // Values are joined exactly as returned: level 5 reads "Lv5" and rowno 3 reads "第3名".
        tv_level.setText("Lv"+item.getLevelNum());
        tv_rank.setText("第"+item.getRowno()+"名");



    }


     private int dpToPx(Context context, float dp) {

        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 6 dp at
        // density 2.75 gives 16.5 + 0.5 = 17 px.
        return (int)((dp * density) + 0.5F);

    }


    public static class MBaseViewHoler extends BaseViewHolder {
        public MBaseViewHoler(View view) {
            super(view);
        }
    }



}
