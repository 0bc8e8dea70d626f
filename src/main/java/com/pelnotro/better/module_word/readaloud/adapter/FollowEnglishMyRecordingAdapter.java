/*
 * Binds each sentence of a recordings list to a row, sets margins by position and shows the
 * content text, plus a score box only when the sentence is marked read.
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

public class FollowEnglishMyRecordingAdapter extends BaseQuickAdapter<SentenceListBean, FollowEnglishMyRecordingAdapter.MBaseViewHolder> {
    private int spacing;
    private TextView detailView;

    public FollowEnglishMyRecordingAdapter(int layoutResId, @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(MBaseViewHolder helper, SentenceListBean item) {

        TextView tvDetail = (TextView) helper.getView(R.id.tv_detail);
        TextView tvScore = (TextView) helper.getView(R.id.tv_score);
        // Copies the row's existing layout params so its width and height are kept and only the
        // margins change; the margin values are raw pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(helper.itemView.getLayoutParams());
        // Position 0 gets top 46 and bottom 40, and every later row gets top 40 and bottom 0; both
        // branches set params so that a reused holder drops margins from its previous position.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.setMargins(0, 46, 0, 40);
            helper.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams.setMargins(0, 40, 0, 0);
            helper.itemView.setLayoutParams(layoutParams);
        }
        // A getIsread value of exactly 1 shows ll_score with getScore plus the 分 suffix, e.g. 85
        // becomes "85分"; any other value makes it GONE.
        if (item.getIsread() == 1) {
            helper.getView(R.id.ll_score).setVisibility(View.VISIBLE);
            tvDetail.setText(item.getContent());
            tvScore.setText(item.getScore() + "分");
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
