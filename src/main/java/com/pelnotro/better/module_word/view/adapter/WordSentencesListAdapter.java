package com.pelnotro.better.module_word.view.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.EnglishExampleSentencesBean;
import com.pelnotro.better.module_word.R;

import java.util.List;

/**
 * Binds example-sentence rows. Each EnglishExampleSentencesBean's sentence is split at its first
 * <br/> into an English part and a translation, which fill the row's two text views.
 */
public class WordSentencesListAdapter extends BaseQuickAdapter<EnglishExampleSentencesBean, WordSentencesListAdapter.MBaseViewHoler> {

    public WordSentencesListAdapter(int layoutResId, @Nullable List<EnglishExampleSentencesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHoler helper, EnglishExampleSentencesBean item) {
        String example_sentence = item.getExampleSentence();
        // Defaults to empty so rows without a marker overwrite any translation a recycled view
        // still shows.
        String zh = "";
        String en;
        // A null sentence throws a NullPointerException here and aborts binding of that row.
        if (example_sentence.contains("<br/>")) {
            int index = example_sentence.indexOf("<br/>");
            en = example_sentence.substring(0, index);
            zh = example_sentence.substring(index + 5);
        } else {
            en = example_sentence;
        }
        helper.setText(R.id.tv_word_english, en);
        helper.setText(R.id.tv_word_translation, zh);
    }

    /**
     * This holder type is referenced by the adapter's generics and only passes the view to
     * BaseViewHolder.
     */
    public static class MBaseViewHoler extends BaseViewHolder {

        public MBaseViewHoler(View view) {
            super(view);
        }
    }
}
