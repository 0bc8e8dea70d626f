/*
 * Drags the floating icon with the finger and, on release, animates it to the nearer side of the
 * screen. ACTION_UP returns true, which consumes the release, when the press lasted over 100 ms,
 * so the icon's click listener only fires for shorter taps.
 */
package com.cybevia.android.lib_common.window;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

/*internal*/ class TouchDragListener implements View.OnTouchListener {
  
  TouchDragListener(FloatWindowManager owner) {
    this.owner = owner;
  }
  final FloatWindowManager owner;
  /**
   * Holds the value that ACTION_UP returns.
   */
  boolean moved;
  /**
   * downX and downY hold the touch offset inside the view, so the grabbed point stays under the
   * finger while dragging.
   */
  int downX;
  int targetX;
  int downY;
  long downTime;
  @Override
  @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
  public boolean onTouch(View view, MotionEvent event){
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        moved = false;
        downX = (int) event.getX();
        downY = (int) event.getY();
        downTime = System.currentTimeMillis();
        // Returning false lets the view's own touch handling register the press, which the click
        // listener depends on.
        return false;
      case MotionEvent.ACTION_MOVE:
        // Raw screen coordinates minus the grab offset give the window's top-left corner, matching
        // its LEFT|TOP gravity.
        owner.layoutParams.x = (int) (event.getRawX() - downX);
        owner.layoutParams.y = (int) (event.getRawY() - downY);
        owner.updateFloatLayout();
        return true;
      case MotionEvent.ACTION_UP:
        long upTime = System.currentTimeMillis();
        // Only press duration counts, not distance: a 150 ms press without movement returns true,
        // and a 60 ms drag returns false.
        moved = (upTime - downTime) > 100 ? true: false;
        if (owner.floatView == null){
          return false;
        }
  
        // 松手后贴向较近的屏幕边缘
        if (owner.layoutParams.x + owner.floatView.getMeasuredWidth() / 2 >= owner.windowManager.getDefaultDisplay().getWidth()/2){
          targetX = owner.windowManager.getDefaultDisplay().getWidth() - owner.floatView.getMeasuredWidth();
        }else {
          targetX = 0;
        }
  
        // The duration in milliseconds equals the distance in pixels, so the 500-to-880 snap takes
        // 380 ms and a zero distance gives a zero-length animation.
        ValueAnimator animator = ValueAnimator.ofInt(owner.layoutParams.x, targetX).setDuration(Math.abs(owner.layoutParams.x - targetX));
        animator.addUpdateListener(new DragAnimationListener(this));
        animator.start();
        return moved;
      default:
        return false;
    }
    
  }
}
