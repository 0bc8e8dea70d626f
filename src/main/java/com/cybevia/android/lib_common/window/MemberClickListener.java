/*
 * Click handler for the panel's member row; its onClick body is empty, so a tap has no effect.
 */
package com.cybevia.android.lib_common.window;

import android.view.View;

/*internal*/ class MemberClickListener implements View.OnClickListener {
  
  MemberClickListener(FloatWindowManager owner) {
    this.owner = owner;
  }
  final FloatWindowManager owner;
  @Override
  public void onClick(View v){
  }
}
