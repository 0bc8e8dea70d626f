/*
 * Back action for the click panel: it makes the floating icon visible again and, on KitKat and
 * later, removes the panel window if it is still attached.
 */
package com.cybevia.android.lib_common.window;

import android.os.Build;
import android.view.View;

/*internal*/ class BackClickListener implements View.OnClickListener {
  
  BackClickListener(FloatWindowManager owner) {
    this.owner = owner;
  }
  final FloatWindowManager owner;
  @Override
  public void onClick(View view){
    if (owner.floatView != null){
      owner.floatView.setVisibility(View.VISIBLE);
    }
    // isAttachedToWindow needs KitKat, so below it the panel window is left in place.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && owner.clickView != null){
      if (owner.clickView.isAttachedToWindow()) {
        owner.windowManager.removeViewImmediate(owner.clickView);
      }
    }
  }
}
