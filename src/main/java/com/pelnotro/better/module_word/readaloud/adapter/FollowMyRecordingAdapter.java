/*
 * Binds rows the same way as FollowEnglishMyRecordingAdapter, except that it reads the read flag
 * from getIsRead and the score from getRecentScore.
 */
package com.pelnotro.better.module_word.readaloud.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.pelnotro.better.module_word.R;

import java.util.List;

public class FollowMyRecordingAdapter extends BaseQuickAdapter<SentenceListBean, FollowMyRecordingAdapter.MBaseViewHolder> {
    private int spacing;
    private TextView detailView;

    public FollowMyRecordingAdapter(int layoutResId, @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(MBaseViewHolder helper, SentenceListBean item) {

        TextView tvDetail = helper.getView(R.id.tv_detail);
        TextView tvScore = helper.getView(R.id.tv_score);
        // Copies width and height from the row's current params into RelativeLayout params so only
        // the margins, given in raw pixels, are replaced.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(helper.itemView.getLayoutParams());
        // The first row gets top 46 and bottom 40, and other rows get top 40 and bottom 0; setting
        // params in both branches undoes margins that a reused holder kept from another position.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.setMargins(0, 46, 0, 40);
            helper.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams.setMargins(0, 40, 0, 0);
            helper.itemView.setLayoutParams(layoutParams);
        }
        // Only isRead == 1 shows the score box, e.g. a recent score of 72 displays as "72分";
        // otherwise ll_score is GONE and only the content shows.
        if (item.getIsRead() == 1) {
            helper.getView(R.id.ll_score).setVisibility(View.VISIBLE);
            tvDetail.setText(item.getContent());
            tvScore.setText(item.getRecentScore() + "分");
        } else {
            helper.getView(R.id.ll_score).setVisibility(View.GONE);
            tvDetail.setText(item.getContent());
        }
    }

    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);

        }
    }
}
