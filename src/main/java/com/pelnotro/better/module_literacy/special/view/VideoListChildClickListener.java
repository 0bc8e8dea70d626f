/*
 * Opens the detail screen for one of the three thumbnail views in a SpecialVideoListActivity row.
 * The tapped child view's id picks index 0, 1 or 2 of the row's album list. The album's type
 * chooses the target: type 1 opens SpecialAudioDetailActivity, and any other type opens
 * SpecialVideoDetailActivity with descInfo as well. Both targets reuse the activity's shared
 * intent and receive specialAlbumId.
 */
package com.pelnotro.better.module_literacy.special.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cybevia.android.lib_common.bean.SpecialAlbumListBean;
import com.pelnotro.better.module_literacy.R;
import com.pelnotro.better.module_literacy.special.bean.SpecialVideoListBean;

class VideoListChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    final SpecialVideoListActivity activity;

    VideoListChildClickListener(SpecialVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SpecialVideoListBean bean = activity.listAdapter.getData().get(position);
        SpecialAlbumListBean specialBean = null;
        // Example: a tap on item_special_video_iv2 reads index 1, the row's second album.
        if (view.getId() == R.id.item_special_video_iv1) {
            specialBean = bean.getSpecialAlbumList().get(0);
        } else if (view.getId() == R.id.item_special_video_iv2) {
            specialBean = bean.getSpecialAlbumList().get(1);
        } else if (view.getId() == R.id.item_special_video_iv3) {
            specialBean = bean.getSpecialAlbumList().get(2);
        }

        if (specialBean.getType() == 1) {
            // 进入音频详情
            activity.intent.setClass(activity, SpecialAudioDetailActivity.class);
            activity.intent.putExtra("specialAlbumId", specialBean.getSpecialAlbumId());

        } else {
            // 进入视频详情
            activity.intent.setClass(activity, SpecialVideoDetailActivity.class);
            activity.intent.putExtra("specialAlbumId", specialBean.getSpecialAlbumId());
            activity.intent.putExtra("descInfo", specialBean.getDescInfo());
        }

        activity.startActivity(activity.intent);
    }
}
