/*
 * Binds a SentenceListBean to each row's text view. Scored items show spanned text built from
 * their words, and unscored items show plain content in one of two colours, chosen by the showing
 * flag. Every bind logs the item.
 */
package com.pelnotro.better.module_follow.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.utils.Logger;
import com.cybevia.android.lib_common.utils.ScoreSpanBuilder;
import com.pelnotro.better.module_follow.R;

import java.util.List;

public class TextBookListAdapter extends BaseQuickAdapter<SentenceListBean, TextBookListAdapter.MBaseViewHoler> {
    public TextBookListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public TextBookListAdapter(@LayoutRes int layoutResId,
                               @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, SentenceListBean item) {
        TextView bookItemTv = helper.getView(R.id.text);
        Logger.log("TextBookListAdapter", item.toString());
        bookItemTv.setText(item.getContent());
        // The plain text set just above is kept only when the item has no score; otherwise
        // ScoreSpanBuilder's output, built from the words and the content, replaces it.
        if(item.isHasScore()) {
            bookItemTv.setText(ScoreSpanBuilder.getInstance(mContext).buildSentenceWordsText(item.getWords(), item.getContent()));
        } else {
            // This colour choice applies only to unscored rows, so a scored row's colour comes
            // from no statement in this method.
            if(item.isShowing()) {
                bookItemTv.setTextColor(mContext.getResources().getColor(R.color.color_ff073C50));
            } else {
                bookItemTv.setTextColor(mContext.getResources().getColor(R.color.color_C9C9C9));
            }
        }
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
        // The + 0.5f rounds to nearest before truncation, so 3 dp at density 1.5 gives 4.5 + 0.5,
        // which is cast to 5 px.
        return (int) (dpValue * scale + 0.5f);
    }




    public static class MBaseViewHoler extends BaseViewHolder {

        public MBaseViewHoler(View view) {
            super(view);
        }

    }
}
