/*
 * Switches to a server typed by the user. The field text is trimmed and wrapped into a full base
 * URL, which is stored in owner.serverUrl and UserPrefs before ConfigTask is scheduled one second
 * later.
 */
package com.cybevia.android.lib_common.window;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cybevia.android.lib_common.app.UserPrefs;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/*internal*/ class ServerUrlListener implements View.OnClickListener {
  
  ServerUrlListener(FloatWindowManager owner, EditText editText, ScheduledExecutorService scheduler) {
    this.owner = owner;this.editText = editText;this.scheduler = scheduler;
  }
  final FloatWindowManager owner;
  final EditText editText;
  final ScheduledExecutorService scheduler;
  @Override
  public void onClick(View view){
    String serverUrlFromEt = editText.getText().toString().trim();
    // Blank or whitespace-only input is ignored, leaving serverUrl, the stored URL and the HTTP
    // client unchanged.
    if (!TextUtils.isEmpty(serverUrlFromEt)) {
      owner.serverUrl = "http://"+serverUrlFromEt+ "/zjx/api/";
      UserPrefs.getInstance().setBaseUrl(owner.serverUrl);
      
      FloatWindowManager.ConfigTask timerTask = owner.new ConfigTask();
      scheduler.schedule(timerTask, 1, TimeUnit.SECONDS);
    }
  }
}
