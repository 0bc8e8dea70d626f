/*
 * Shows or hides the environment switch section. A VISIBLE layout becomes GONE, and any other
 * state, INVISIBLE included, becomes VISIBLE, so repeated taps alternate.
 */
package com.cybevia.android.lib_common.window;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/*internal*/ class ToggleVisibilityListener implements View.OnClickListener {
  
  ToggleVisibilityListener(FloatWindowManager owner, ConstraintLayout layout) {
    this.owner = owner;this.layout = layout;
  }
  final FloatWindowManager owner;
  final ConstraintLayout layout;
  @Override
  public void onClick(View view){
    if (layout.getVisibility() == View.VISIBLE){
      layout.setVisibility(View.GONE);
    }else {
      layout.setVisibility(View.VISIBLE);
    }
  }
}
