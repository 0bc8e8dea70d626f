/*
 * Handler for the to-main row: a tap only shows a short toast through the manager's appContext and
 * opens nothing.
 */
package com.cybevia.android.lib_common.window;

import android.view.View;

import com.cybevia.android.lib_common.toast.ToastUtils;

/*internal*/ class ToMainListener implements View.OnClickListener {
  
  ToMainListener(FloatWindowManager owner) {
    this.owner = owner;
  }
  final FloatWindowManager owner;
  @Override
  public void onClick(View v){
    ToastUtils.showShort(owner.appContext,"暂时没有设置");
  }
}
