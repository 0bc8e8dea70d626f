/*
 * Switches the picture-book activity to the tapped category: it records the index, marks that
 * category selected in the indicator adapter and loads the category's albums into the list
 * adapter.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.DataListBean;

class CategoryItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final SpecialPictureBookActivity activity;

  CategoryItemClickListener(SpecialPictureBookActivity activityRef) {
    activity = activityRef;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    activity.currentIndex = position;
    // The position indexes the indicator adapter's data, so this listener belongs on that adapter.
    DataListBean newData = activity.indicatorAdapter.getData().get(position);
    activity.indicatorAdapter.setSelectedClassId(newData.getAlbumClassId());
    activity.listAdapter.setNewData(newData.getSpecialAlbumList());
    activity.listAdapter.notifyDataSetChanged();
  }
}
