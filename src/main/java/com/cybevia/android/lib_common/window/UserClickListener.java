/*
 * Click handler for the panel's user row; its onClick body is empty, so a tap has no effect.
 */
package com.cybevia.android.lib_common.window;

import android.view.View;

/*internal*/ class UserClickListener implements View.OnClickListener {
  
  UserClickListener(FloatWindowManager owner) {
    this.owner = owner;
  }
  final FloatWindowManager owner;
  @Override
  public void onClick(View view){
  }
}
