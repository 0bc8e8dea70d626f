/*
 * Switches SpecialAudioListActivity's album list when an indicator tab is tapped. The tapped
 * entry's class id becomes the selected one, and that entry's album list replaces the list
 * adapter's data.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.DataListBean;

class AudioListTabChangeListener implements BaseQuickAdapter.OnItemClickListener {

    final SpecialAudioListActivity activity;

    AudioListTabChangeListener(SpecialAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        DataListBean bean = activity.indicatorAdapter.getData().get(position);
        // Selection is kept by class id, not by position.
        activity.indicatorAdapter.setSelectedClassId(bean.getAlbumClassId());
        activity.listAdapter.setNewData(bean.getSpecialAlbumList());
        activity.listAdapter.notifyDataSetChanged();
    }
}
