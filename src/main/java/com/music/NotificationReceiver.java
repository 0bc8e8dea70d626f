/*
 * Handles the next and previous actions from outside the activity. On each broadcast it rebuilds
 * the controller and navigator from the type of the song list cached in MusicInfoLiveData. It
 * takes that list's id as current and plays the id the navigator returns. If this instance has
 * never seen a cached list, both stay null and nothing plays.
 */
package com.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.music.datalives.MusicInfoLiveData;

public class NotificationReceiver extends BroadcastReceiver {
    private int currentSongListId;
    private PlaylistNavigator playlistNavigator;
    private PlayerController playerController;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored.
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (MusicInfoLiveData.getInstance().getValue() != null) {
            playerController = new MusicServiceFactory().createService(MusicInfoLiveData.getInstance().getValue().getType());
            playlistNavigator = new MusicServiceFactory().createHelper(MusicInfoLiveData.getInstance().getValue().getType(), context);
            currentSongListId = MusicInfoLiveData.getInstance().getValue().getSongListId();
        }
        if (action.equals("zjx_music_next_action")) {
            if (playerController != null && playlistNavigator != null) {
                playerController.playById(context, playlistNavigator.getNextId(currentSongListId));
            }
        } else if (action.equals("zjx_music_previous_action")) {
            if (playerController != null && playlistNavigator != null) {
                playerController.playById(context, playlistNavigator.getPreviousId(currentSongListId));
            }
        }
    }
}
