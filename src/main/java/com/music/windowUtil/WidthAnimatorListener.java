/*
 * Applies each animated integer as the width of one view, which drives the panel's expand and
 * collapse animations.
 */
package com.music.windowUtil;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    final MusicFloatWindow floatWindow;
    final View view;
    ConstraintLayout.LayoutParams params;

    WidthAnimatorListener(MusicFloatWindow floatWindow, View view) {
        this.floatWindow = floatWindow;
        this.view = view;
        // The params are captured once and cast, so the view must sit in a ConstraintLayout. Each
        // update changes the width and applies the params again to trigger a relayout.
        this.params = (ConstraintLayout.LayoutParams) this.view.getLayoutParams();
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        ConstraintLayout.LayoutParams p = this.params;
        p.width = animatedValue;
        this.view.setLayoutParams(p);
    }
}
