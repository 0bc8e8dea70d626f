/*
 * Binds each chapter entry to a row showing its name, a star rating image and a cover loaded
 * through Glide. Clicks on the row container are passed on to the adapter's child-click listener.
 */
package com.pelnotro.better.module_word.spoken.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.PracticeChapterListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_word.R;

import java.util.List;

/**
 * @Describe 口语练习列表适配器
 */

public class EnglishSpokenListValueAdapter extends BaseQuickAdapter<PracticeChapterListBean, EnglishSpokenListValueAdapter.MBaseViewHolder> {
    /**
     * Indexed directly by the star count, so a chapter's star value must lie from 0 to 3; for
     * example, a value of 2 selects the third drawable.
     */
    private int[] icons = new int[]{R.drawable.icon_readaloud_nostar,R.drawable.icon_readaloud_onestar,R.drawable.icon_readaloud_twostar,R.drawable.icon_readaloud_threestar};
    public EnglishSpokenListValueAdapter(int layoutResId, @Nullable List<PracticeChapterListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MBaseViewHolder helper, PracticeChapterListBean item) {
        helper.setText(R.id.item_english_spoken_list_value_text, item.getChapterName());
        helper.setImageResource(R.id.english_spoken_list_value_star_icon, icons[item.getStar()]);
        ImageView mImageView = helper.getView(R.id.item_english_spoken_list_value_img);
        // The cover is loaded on every bind so that a recycled view shows this item's image rather
        // than the previous one.
        GlideHelper.loadImage(item.getChapterCoverImg(), mImageView);
        helper.addOnClickListener(R.id.item_english_spoken_list_value_cl);
    }

    public static class MBaseViewHolder extends BaseViewHolder {

        public MBaseViewHolder(View view) {
            super(view);
        }
    }
}
