package com.cybevia.android.lib_common.glide;

import android.content.Context;
import android.widget.ImageView;

/**
 * Avatar loading: a round image with a thin border, the default header when there is none.
 */
public class GlideLoader {

    public static void loadAvatar(Context context, String path, ImageView imageView) {
        GlideHelper.loadCircleDefaultHeader(context, path, imageView);
    }
}
