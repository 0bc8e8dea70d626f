package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays a named animation in an SVGAImageView. The animation is the app's drawable of that name
 * (no SVGA decoder is at hand); an animatable one is started.
 */
public class SvgaAnimationHelper {
    private final Context context;
    private final SVGAImageView imageView;

    public SvgaAnimationHelper(Context context, SVGAImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    /** Stops what the view is playing. */
    public void prepare() {
        imageView.stopAnimation();
    }

    public void play(String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return;
        }
        imageView.setImageResource(id);
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
