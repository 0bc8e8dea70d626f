/*
 * Opens SpecialAudioDetailActivity for the tapped album in SpecialAudioListActivity's list. The
 * album's specialAlbumId goes as an extra on the activity's shared intent.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;

class AudioListItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final SpecialAudioListActivity activity;

    AudioListItemClickListener(SpecialAudioListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list adapter's current data, which AudioListTabChangeListener
        // replaces on each tab change.
        SpecialAlbumListBean bean = activity.listAdapter.getData().get(position);
        activity.intent.setClass(activity, SpecialAudioDetailActivity.class);
        activity.intent.putExtra("specialAlbumId", bean.getSpecialAlbumId());
        activity.startActivity(activity.intent);
    }
}
