/*
 * Per-frame callback for NormalCircleProgressView's animator. It passes each new animated value to
 * the view and its optional listener, reading and writing the view's package-visible lastValue and
 * listener fields directly.
 */
package com.cybevia.android.lib_common.widget.progress;

import android.animation.ValueAnimator;

class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final NormalCircleProgressView view;

    AnimUpdateListener(NormalCircleProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast relies on the animator producing Integer values, as the one built by
        // ValueAnimator.ofInt in startAnimation does.
        int current = (Integer) animation.getAnimatedValue();
        if (view.lastValue != current) { // 当前进度，和上一次进度一样，不刷新界面
            view.lastValue = current;
            view.setCurrent(current);
            if (view.listener != null) {
                view.listener.onProgress(current);
            }
        }
    }
}
