/*
 * Opens the detail screen for a tapped picture-book album, passing its serialsresourceId as the id
 * extra, and reloads the activity's topic when that screen returns a result.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.cybevia.android.lib_common.utils.ClickUtils;
import com.cybevia.android.lib_common.utils.activityresult.ActivityResultHelper;

class SpecialBookItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final SpecialPictureBookActivity activity;

  SpecialBookItemClickListener(SpecialPictureBookActivity activityRef) {
    activity = activityRef;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Taps that ClickUtils.isFastClick flags as too quick are ignored, which avoids duplicate
    // launches from rapid tapping.
    if (ClickUtils.isFastClick()) {
      return;
    }
    SpecialAlbumListBean item = activity.listAdapter.getData().get(position);
    // The activity's shared intent is reused, so extras from earlier launches stay on it unless
    // they are overwritten.
    activity.intent.setClass(activity, SpecialBookDetailActivity.class);
    activity.intent.putExtra("id", (item.getSerialsresourceId()));
    new ActivityResultHelper(activity).startForResult(activity.intent, new ResultRefreshListener(this));
  }
}
