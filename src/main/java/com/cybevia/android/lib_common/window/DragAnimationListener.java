/*
 * Per-frame listener for the snap-to-edge animation: it copies the animated x into the icon
 * window's layout params and reapplies the layout.
 */
package com.cybevia.android.lib_common.window;

import android.animation.ValueAnimator;

/*internal*/ class DragAnimationListener implements ValueAnimator.AnimatorUpdateListener {
  
  DragAnimationListener(TouchDragListener owner) {
    this.owner = owner;
  }
  final TouchDragListener owner;
  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator){
    owner.owner.layoutParams.x = (Integer) valueAnimator.getAnimatedValue();
    owner.owner.updateFloatLayout();
  }
}
