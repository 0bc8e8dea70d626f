/*
 * Binds each SpecialAlbumListBean to a row with a circular image and a title. The photo path goes
 * to GlideHelper.loadCircleCropWithError, together with a fallback drawable for failed loads.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class SpecialAudioListAdapter extends BaseQuickAdapter<SpecialAlbumListBean, SpecialAudioListAdapter.SpecialAudioListViewHolder> {
    public SpecialAudioListAdapter(int layoutResId, @Nullable List<SpecialAlbumListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(SpecialAudioListViewHolder helper, SpecialAlbumListBean item) {
        ImageView ivHeader = helper.getView(R.id.item_special_audio_iv);
        GlideHelper.loadCircleCropWithError(mContext, item.getPhotoPath(),
                R.drawable.round_corner_image_error_bg, ivHeader);
        // Name and type are joined with no separator, so a name "X" and a type "Y" show as "XY".
        helper.setText(R.id.item_special_audio_title, item.getSpecialAlbumName() + item.getType());
    }

    static class SpecialAudioListViewHolder extends BaseViewHolder {

        public SpecialAudioListViewHolder(View view) {
            super(view);

        }

    }


}
