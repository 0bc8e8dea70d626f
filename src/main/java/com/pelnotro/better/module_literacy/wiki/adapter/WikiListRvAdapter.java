/*
 * Binds wiki video list items to rows. Each row shows the video name as its title and loads the
 * cover image into the cover view through GlideHelper, using WikiViewHolder, a plain
 * BaseViewHolder subclass.
 */
package com.pelnotro.better.module_literacy.wiki.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.WikiVideoListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class WikiListRvAdapter extends BaseQuickAdapter<WikiVideoListBean, WikiListRvAdapter.WikiViewHolder> {


    public WikiListRvAdapter(int layoutResId, @Nullable List<WikiVideoListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(WikiViewHolder helper, WikiVideoListBean wikiVideoListBean) {

        ImageView imageView=helper.getView(R.id.item_wiki_rv_cover);
        helper.setText(R.id.item_wiki_rv_title,wikiVideoListBean.getVideo_name());
        // The 56dp dimension is converted to whole pixels before it is passed to GlideHelper with
        // the cover image address.
        GlideHelper.loadImageWithError(mContext,wikiVideoListBean.getCover_img(),mContext.getResources().getDimensionPixelOffset(R.dimen.dp_56),imageView);

    }

    static class WikiViewHolder extends BaseViewHolder {

        public WikiViewHolder(View itemView) {
            super(itemView);
        }
    }
}
