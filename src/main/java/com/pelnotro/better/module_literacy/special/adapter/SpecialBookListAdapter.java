/*
 * Binds each SpecialAlbumListBean to a book row. The row shows a center-cropped circular cover,
 * loaded through GlideHelper with a size taken from the dp_28 dimension, and a status icon chosen
 * from getReadStatus().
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

public class SpecialBookListAdapter extends BaseQuickAdapter<SpecialAlbumListBean, SpecialBookListAdapter.SpecialBookListViewHolder> {
    public SpecialBookListAdapter(int layoutResId, @Nullable List<SpecialAlbumListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(SpecialBookListViewHolder helper, SpecialAlbumListBean item) {
        ImageView ivHeader = helper.getView(R.id.item_special_book_iv);
        // getDimensionPixelOffset converts the dimension to pixels, so the value passed scales
        // with screen density.
        GlideHelper.loadCenterCropCircle(mContext, item.getPhotoPath(),
                mContext.getResources().getDimensionPixelOffset(R.dimen.dp_28), ivHeader);
        // Only a read status of exactly 1 shows the read icon; 0 or any other value gets the
        // unread icon.
        if (item.getReadStatus() == 1) {
            helper.setImageResource(R.id.item_special_book_status, R.drawable.special_book_read_icon);
        } else {
            helper.setImageResource(R.id.item_special_book_status, R.drawable.special_book_unread_icon);
        }
    }

    static class SpecialBookListViewHolder extends BaseViewHolder {

        public SpecialBookListViewHolder(View view) {
            super(view);

        }

    }


}
