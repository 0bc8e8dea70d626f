/*
 * Switches SpecialVideoListActivity's list when an indicator tab is tapped. The tab's class id
 * becomes selected. Its album list is grouped by the activity's groupAlbums and replaces the list
 * adapter's data.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.DataListBean;

class VideoListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SpecialVideoListActivity activity;

    VideoListItemClickListener(SpecialVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataListBean bean = activity.indicatorAdapter.getData().get(position);
        activity.indicatorAdapter.setSelectedClassId(bean.getAlbumClassId());
        // Rows hold grouped albums, which VideoListChildClickListener indexes by thumbnail.
        activity.listAdapter.setNewData(activity.groupAlbums(bean.getSpecialAlbumList()));
        activity.listAdapter.notifyDataSetChanged();
    }

}
