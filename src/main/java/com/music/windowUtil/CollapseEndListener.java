/*
 * Finishes a collapse: when the panel's shrink animation ends, it hides the panel and narrows the
 * overlay window back to the dp_128 width.
 */
package com.music.windowUtil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import com.pelnotro.better.lib_middle_audio.R;

class CollapseEndListener extends AnimatorListenerAdapter {
    final MusicFloatWindow floatWindow;
    final View view;
    final Context context;

    CollapseEndListener(MusicFloatWindow floatWindow, View view, Context context) {
        this.floatWindow = floatWindow;
        this.view = view;
        this.context = context;
    }

    public void onAnimationEnd(Animator animation) {
        // GONE is set only after the animation ends, so the shrinking width stays visible until it
        // reaches zero.
        this.view.setVisibility(View.GONE);
        this.floatWindow.layoutParams.width = this.context.getResources().getDimensionPixelOffset(R.dimen.dp_128);
        this.floatWindow.updateLayout();
    }
}
