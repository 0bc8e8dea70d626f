/*
 * Phone-info row handler: each tap asks AppInfoUtil for device information about this app's
 * package and shows the text in the same row that was tapped.
 */
package com.cybevia.android.lib_common.window;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybevia.android.lib_common.utils.AppInfoUtil;

/*internal*/ class PhoneInfoListener implements View.OnClickListener {
  
  PhoneInfoListener(FloatWindowManager owner, TextView textView, Context context) {
    this.owner = owner;this.textView = textView;this.context = context;
  }
  final FloatWindowManager owner;
  final TextView textView;
  final Context context;
  @Override
  public void onClick(View view){
    textView.setText(AppInfoUtil.getPhoneInfo(context,context.getPackageName()));
  }
}
