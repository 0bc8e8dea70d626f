/*
 * Deferred step of ReadBookService.playById: when the handler runs it, the chosen chapter replaces
 * the player's list and playback starts at its first song, index 0.
 */
package com.music.readbook;

import android.content.Context;

import com.music.bean.MusicListBean;

class PlayDelayTask implements Runnable {
   final ReadBookService service;
   final Context context;
   final MusicListBean bean;

    PlayDelayTask(ReadBookService service, Context context, MusicListBean musicListBean) {
        this.service = service;
        this.context = context;
        this.bean = musicListBean;
    }

    @Override
    public void run() {
        service.playSongAt(context, bean, 0);
    }
}
