/*
 * Tap handler on the floating icon: it opens the click panel and then wires up its controls.
 */
package com.cybevia.android.lib_common.window;

import android.content.Context;
import android.view.View;

/*internal*/ class ReopenListener implements View.OnClickListener {
  
  ReopenListener(FloatWindowManager owner, Context context) {
    this.owner = owner;this.context = context;
  }
  final FloatWindowManager owner;
  final Context context;
  @Override
  public void onClick(View view){
    // showClickPanel inflates clickView on first use, so it must run before bindClickPanelViews
    // reads views from it.
    owner.showClickPanel(context);
    owner.bindClickPanelViews(context);
  }
}
