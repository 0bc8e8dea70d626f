package com.cybevia.android.lib_common.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Image loading by URL.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        GlideHelper.loadUrlWithContext(context, url, imageView);
    }
}
