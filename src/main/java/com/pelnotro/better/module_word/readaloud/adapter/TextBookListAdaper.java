/*
 * Binds textbook sentences to rows: a read sentence shows ScoreSpanBuilder output built from its
 * word list and content in the layout's default color, while an unread one shows plain content in
 * one of two colors chosen by isShowing. The holder records the default colors once, at creation,
 * so read rows can undo a color that the unread branch set on a reused view.
 */
package com.pelnotro.better.module_word.readaloud.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SentenceListBean;
import com.cybevia.android.lib_common.bean.WordsListBean;
import com.cybevia.android.lib_common.utils.ScoreSpanBuilder;
import com.pelnotro.better.module_word.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 朗读课文列表
 */
public class TextBookListAdaper extends BaseQuickAdapter<SentenceListBean, TextBookListAdaper.MBaseViewHoler> {


    private List<WordsListBean> wordsList = new ArrayList<>();


    public TextBookListAdaper(int layoutResId, @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, SentenceListBean item) {

        TextView textView = (TextView) helper.getView(R.id.text);
        if (item.getIsRead() == 1) {
            if (helper.defaultTextColors != null) {
                textView.setTextColor(helper.defaultTextColors);
            }
            // A ScoreSpanBuilder is looked up from mContext on every bind and is given the item's
            // word list together with its content text.
            SpannableStringBuilder builder = ScoreSpanBuilder.getInstance(mContext).buildWordsTextPlain(item.getWordsList(), item.getContent());
            textView.setText(builder);
        } else {
            textView.setText(item.getContent());
            // isShowing picks color_ff073C50 and otherwise color_C9C9C9; this explicit color is
            // what the read branch reverses when the view is reused.
            if (item.isShowing()) {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_ff073C50));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.color_C9C9C9));
            }

        }
    }

    public static class MBaseViewHoler extends BaseViewHolder {
        private final ColorStateList defaultTextColors;

        public MBaseViewHoler(View view) {
            super(view);
            TextView text = view.findViewById(R.id.text);
            // Captured before any bind changes the color; it is null only when the inflated row
            // has no R.id.text, and convert checks for that before restoring.
            defaultTextColors = text != null ? text.getTextColors() : null;
        }
    }

    public TextBookListAdaper(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Rounds to the nearest pixel, e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
