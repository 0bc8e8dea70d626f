/*
 * Click handler for the upload-log row; its onClick body is empty, so a tap has no effect.
 */
package com.cybevia.android.lib_common.window;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

/*internal*/ class UploadLogListener implements View.OnClickListener {
  
  UploadLogListener(FloatWindowManager owner) {
    this.owner = owner;
  }
  final FloatWindowManager owner;
  
  @Override
  @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
  public void onClick(View v){
  }
}
