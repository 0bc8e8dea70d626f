package com.cybevia.android.lib_common.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.cybevia.android.lib_common.R;
import com.cybevia.android.lib_common.bean.BannerListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;

/**
 * One page of the home banner: shows the banner's picture in the page's banner_image view.
 */
public class LocalIntImageHolderView extends Holder<BannerListBean> {
    /** Set by initView, which the Holder constructor calls before this class's fields exist. */
    private ImageView imageView;
    private final Context context;

    public LocalIntImageHolderView(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.banner_image);
    }

    @Override
    public void updateUI(BannerListBean data) {
        if (imageView != null && data != null) {
            GlideHelper.loadUrlWithContext(context, data.getPhotoPath(), imageView);
        }
    }
}
