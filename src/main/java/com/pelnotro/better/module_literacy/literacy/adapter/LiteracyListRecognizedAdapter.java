/*
 * Shows each recognition word as a tappable text item and marks the ones whose isDo flag equals 1
 * as complete.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.RecognizeBean;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class LiteracyListRecognizedAdapter extends BaseQuickAdapter<RecognizeBean, LiteracyListRecognizedAdapter.MBaseViewHolder> {
    public LiteracyListRecognizedAdapter(int entryLayoutRes, @Nullable List<RecognizeBean> dataSet) {
        super(entryLayoutRes, dataSet);
    }

    @Override
    protected void convert(MBaseViewHolder helper, RecognizeBean item) {
        helper.setText(R.id.item_literacy_text, item.getWord());
        // Lets the adapter's child click listener react to taps on the word itself.
        helper.addOnClickListener(R.id.item_literacy_text);
        // The boolean in setGone means visible, so the marker shows when isDo is 1 and is set to
        // GONE for any other value.
        helper.setGone(R.id.item_literacy_complete, item.getIsDo() == 1);

    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
