/*
 * Result callback that, whatever result code or data comes back, makes the picture-book activity
 * reload its topic through requestSpecialTopic, reached through the click listener's activity.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.content.Intent;

import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper;

class ResultRefreshListener implements ActivityResultHelper.ResultCallback {
  final SpecialBookItemClickListener listener;

  ResultRefreshListener(SpecialBookItemClickListener listenerRef) {
    listener = listenerRef;
  }

  @Override public void onResult(int resultCode, Intent data) {
    listener.activity.requestSpecialTopic();
  }
}
