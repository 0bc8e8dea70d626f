package com.cybevia.android.lib_common.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Plays a loaded GIF loopCount times and then tells the callback that it has finished.
 */
class GifLoadListener implements RequestListener<GifDrawable> {
    final ImageView imageView;
    final GlideHelper.GifCallback callback;
    final int loopCount;

    GifLoadListener(ImageView imageView, GlideHelper.GifCallback callback, int loopCount) {
        this.imageView = imageView;
        this.callback = callback;
        this.loopCount = loopCount;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        resource.setLoopCount(loopCount);
        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
            @Override
            public void onAnimationEnd(Drawable drawable) {
                if (callback != null) {
                    callback.onLoaded();
                }
            }
        });
        // Glide still puts the drawable into the view.
        return false;
    }
}
