/*
 * Binds phrase rows. For each EnglishPhrasesBean it splits the phrase text at the first <br/> into
 * an English part and a translation, then sets them into the row's two text views.
 */
package com.pelnotro.better.module_word.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.EnglishPhrasesBean;
import com.pelnotro.better.module_word.R;

import java.util.List;

public class WordFormationListAdaper extends BaseQuickAdapter<EnglishPhrasesBean, WordFormationListAdaper.MBaseViewHoler> {

    public WordFormationListAdaper(int layoutResId, @Nullable List<EnglishPhrasesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, EnglishPhrasesBean item) {
        String phrase = item.getPhrase();
        // Starting empty means a phrase with no marker clears any translation left by a recycled
        // row.
        String zh = "";
        String en;
        // A null phrase throws a NullPointerException here.
        if (phrase.contains("<br/>")) {
            int index = phrase.indexOf("<br/>");
            en = phrase.substring(0, index);
            // The offset 5 is the length of "<br/>", so the marker itself is dropped. For example,
            // "take off<br/>leave" gives en "take off" and zh "leave"; any later markers remain in
            // zh.
            zh = phrase.substring(index + 5);
        } else {
            en = phrase;
        }
        helper.setText(R.id.tv_word_english, en);
        helper.setText(R.id.tv_word_translation, zh);
    }

    /**
     * This holder type is named in the adapter's generics and adds nothing to BaseViewHolder.
     */
    public static class MBaseViewHoler extends BaseViewHolder {

        public MBaseViewHoler(View view) {
            super(view);
        }
    }
}
