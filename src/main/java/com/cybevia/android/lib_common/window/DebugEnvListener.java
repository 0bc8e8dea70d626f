/*
 * Switches to the debug server. It stores a fixed base URL in owner.serverUrl and in UserPrefs,
 * then schedules a ConfigTask one second later to rebuild the HTTP client against that URL.
 */
package com.cybevia.android.lib_common.window;

import android.view.View;

import com.cybevia.android.lib_common.app.UserPrefs;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/*internal*/ class DebugEnvListener implements View.OnClickListener {
  
  DebugEnvListener(FloatWindowManager owner, ScheduledExecutorService scheduler) {
    this.owner = owner;this.scheduler = scheduler;
  }
  final FloatWindowManager owner;
  final ScheduledExecutorService scheduler;
  @Override
  public void onClick(View view){
    owner.serverUrl = "http://tpad.api.example/zjx/api/";
    UserPrefs.getInstance().setBaseUrl(owner.serverUrl);
    FloatWindowManager.ConfigTask configTask = owner.new ConfigTask();
    
    // The task runs on the scheduler's own thread; ConfigTask hands control back to the handler's
    // thread when it finishes.
    scheduler.schedule(configTask,1, TimeUnit.SECONDS);
  }
}
