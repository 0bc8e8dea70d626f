/*
 * Binds each chapter to a row with its name, cover image and progress. The finish rate is read as
 * a fraction and scaled to a percentage on a progress bar whose maximum is 100. Once the rate
 * reaches 1, the bar is hidden and a finished icon is shown in its place. Taps on the row
 * container reach the adapter's child click listener.
 */
package com.pelnotro.better.module_literacy.literacy.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.ChapterListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.widget.progress.SpringProgressView;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class LiteracyDirectoryValueAdapter extends BaseQuickAdapter<ChapterListBean, LiteracyDirectoryValueAdapter.MBaseViewHolder> {

    public LiteracyDirectoryValueAdapter(int layoutResId, @Nullable List<ChapterListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(MBaseViewHolder helper, ChapterListBean item) {
        helper.addOnClickListener(R.id.item_literacy_directory_list_value_cl);
        ImageView imageView = helper.getView(R.id.item_literacy_directory_list_value_img);
        ImageView finishedIcon = helper.getView(R.id.word_iv_havefinish);
        helper.setText(R.id.item_literacy_directory_list_value_text, item.getChapterName());
        SpringProgressView progressView=helper.getView(R.id.item_literacy_directory_value_progress);
        progressView.setMaxCount(100f);
        // For example, a finish rate of 0.35 sets the bar to 35 out of 100, and a rate of 1 gives
        // a full bar.
        progressView.setCurrentCount((float) (item.getFinishRate()*100));
        GlideHelper.loadImage(item.getChapterCoverImg(), imageView);
        // Both branches set both views, so a recycled row never keeps the visibility of the
        // chapter it showed before; INVISIBLE keeps the space in the layout.
        if (item.getFinishRate()>=1) {
            progressView.setVisibility(View.INVISIBLE);
            finishedIcon.setVisibility(View.VISIBLE);
        } else {
            progressView.setVisibility(View.VISIBLE);
            finishedIcon.setVisibility(View.INVISIBLE);
        }
    }

    public static class MBaseViewHolder extends BaseViewHolder {
        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
