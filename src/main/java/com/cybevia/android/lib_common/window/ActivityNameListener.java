/*
 * Click handler for the panel's activity-name row: each tap asks ActivityUtil for the current top
 * activity and writes the returned name into the same TextView, replacing its previous text.
 */
package com.cybevia.android.lib_common.window;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.vise.utils.view.ActivityUtil;

/*internal*/ class ActivityNameListener implements View.OnClickListener {
  
  ActivityNameListener(FloatWindowManager owner, Context context, TextView textView) {
    this.owner = owner;this.context = context;this.textView = textView;
  }
  final FloatWindowManager owner;
  final Context context;
  final TextView textView;
  @Override
  public void onClick(View view){
    String topActivity = ActivityUtil.getTopActivity(context);
    textView.setText(topActivity);
  }
}
