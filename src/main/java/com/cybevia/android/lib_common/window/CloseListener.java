/*
 * Close button handler: it stores false under the isShowAlertWindow preference, then calls dismiss
 * so the icon and any attached panel are removed from the screen.
 */
package com.cybevia.android.lib_common.window;

import android.content.Context;
import android.view.View;

import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;

/*internal*/ class CloseListener implements View.OnClickListener {
  
  CloseListener(FloatWindowManager owner, Context context) {
    this.owner = owner;this.context = context;
  }
  final FloatWindowManager owner;
  final Context context;
  @Override
  public void onClick(View view){
    SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context, "isShowAlertWindow");
    sharedPreferencesHelper.put("isShowAlertWindow",false);
    owner.dismiss();
  }
}
