/*
 * Takes the list chosen in the read-book dialog, stores its songListId as the activity's
 * currentSongListId and plays that id.
 */
package com.music;

import com.music.bean.MusicListBean;
import com.music.fragment.ReadBookListDialogFragment;

class SongListSelectListener implements ReadBookListDialogFragment.OnSongListSelectedListener {
    final ShowReadBookListConsumer consumer;

    SongListSelectListener(ShowReadBookListConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onSongListSelected(MusicListBean musicListBean) {
        // The id is stored before playing, so the next and previous consumers then step from the
        // newly chosen list.
        consumer.activity.currentSongListId = musicListBean.getSongListId();
        consumer.activity.playerController.playById(consumer.activity, consumer.activity.currentSongListId);
    }
}
