/*
 * Reloads the word list through the activity's presenter whenever an awaited result comes back,
 * ignoring the result code and data and sending an empty parameter map.
 */
package com.pelnotro.better.module_word.view;

import android.content.Intent;

import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper;

import java.util.HashMap;

class WordListRefreshCallback implements ActivityResultHelper.ResultCallback {
  final WordListActivity activity;

  WordListRefreshCallback(WordListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(int resultCode, Intent data) {
    activity.getPresenter().loadWordList(new HashMap<>());
  }
}
