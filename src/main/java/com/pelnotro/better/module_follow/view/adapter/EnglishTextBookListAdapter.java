/*
 * Shows each sentence in a list row: it sets the sentence content on the row's text view, then
 * either replaces it with score-styled text built from the sentence's words or colours it by
 * whether the sentence is showing. The base adapter calls convert for each row it binds. The item
 * and both flags are written to the log on every bind.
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

public class EnglishTextBookListAdapter extends BaseQuickAdapter<SentenceListBean, EnglishTextBookListAdapter.MBaseViewHoler> {
    public EnglishTextBookListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public EnglishTextBookListAdapter(@LayoutRes int layoutResId,
                                      @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, SentenceListBean item) {
        TextView bookItemTv = helper.getView(R.id.text);
        Logger.log("TextBookListAdapter", item.toString());
        bookItemTv.setText(item.getContent());
        Logger.log("isHasScore===" + item.isHasScore());
        // A scored item's plain content is replaced by the spanned text that ScoreSpanBuilder
        // builds from its word list and content; no text colour is set in this branch.
        if(item.isHasScore()) {
            bookItemTv.setText(ScoreSpanBuilder.getInstance(mContext).buildSentenceWordsText(item.getWords(), item.getContent()));
        } else {
            Logger.log("item.isShowing()===" + item.isShowing());
            // Only unscored items reach this choice, picking one of two colour resources while the
            // content stays plain.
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
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of down: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is cast to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }




    public static class MBaseViewHoler extends BaseViewHolder {

        public MBaseViewHoler(View view) {
            super(view);
        }

    }
}
