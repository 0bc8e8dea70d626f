/*
 * Binds sentence entries to a text row. Sentences already read are shown as a styled span built
 * from their word list, and unread ones as plain text coloured by whether they are showing. The
 * holder records the text view's original colours at creation, so a read row can restore them
 * after the row was recoloured while unread.
 */
package com.pelnotro.better.module_word.spoken.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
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

public class EnglishTextBookListAdaper extends BaseQuickAdapter<SentenceListBean, EnglishTextBookListAdaper.MBaseViewHoler> {
    private List<WordsListBean> wordList = new ArrayList<>();

    public EnglishTextBookListAdaper(int layoutResId, @Nullable List<SentenceListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, SentenceListBean item) {
        TextView mTextView = helper.getView(R.id.text);
        if (item.getIsread() == 1) {
            // Recycled rows may still carry the grey or dark colour set in the unread branch, so
            // the captured colours are restored here; if the layout had no text child, nothing was
            // captured and the colour is left as it is.
            if (helper.defaultTextColors != null) {
                mTextView.setTextColor(helper.defaultTextColors);
            }
            mTextView.setText(ScoreSpanBuilder.getInstance(mContext).buildWordsTextPlain(item.getWordsList(), item.getContent()));

        } else {
            mTextView.setText(item.getContent());
            if (item.isShowing()) {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.color_ff073C50));
            } else {
                mTextView.setTextColor(mContext.getResources().getColor(R.color.color_C9C9C9));
            }
        }
    }


    public EnglishTextBookListAdaper(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density; //获取屏幕密度
        return (int) (dp * scale + 0.5f);
    }

    public static class MBaseViewHoler extends BaseViewHolder {
        private final ColorStateList defaultTextColors;

        public MBaseViewHoler(View view) {
            super(view);
            TextView text = view.findViewById(R.id.text);
            // Captured before any bind changes the colour, so it holds the layout's original
            // colour state.
            defaultTextColors = text != null ? text.getTextColors() : null;
        }
    }

}
