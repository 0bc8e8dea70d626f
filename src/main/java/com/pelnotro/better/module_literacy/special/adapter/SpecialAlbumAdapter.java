/*
 * Binds each DataListBean to one album row. The cover view and photo path go to
 * GlideHelper.loadImage, the name fills the title, and the status view's visibility follows
 * getIsFinish(). BaseQuickAdapter inflates the layout id given to the constructor and calls
 * convert once for each bound row.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class SpecialAlbumAdapter extends BaseQuickAdapter<DataListBean, SpecialAlbumAdapter.SpecialAlbumViewHolder> {
    public SpecialAlbumAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(SpecialAlbumViewHolder helper, DataListBean item) {
        ImageView iv = helper.getView(R.id.item_special_detail_cover);
        GlideHelper.loadImage(item.getPhotoPath(), iv);
        helper.setText(R.id.item_special_detail_title, item.getName());
        // Only a value of exactly 1 shows the status view; 0, 2 or any other value hides it.
        helper.setVisible(R.id.item_special_detail_status, item.getIsFinish() == 1);
    }

    static class SpecialAlbumViewHolder extends BaseViewHolder {

        public SpecialAlbumViewHolder(View view) {
            super(view);
        }

    }


}
