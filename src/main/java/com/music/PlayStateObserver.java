/*
 * Turns StarrySky playback stages into screen updates on MusicActivity. Stage names first map to
 * local codes 0–4. Each code then starts or stops the progress timer and sets the play button
 * icon. ERROR always shows a reminder dialog, IDEA shows one only when offline, and unknown stages
 * change nothing.
 */
package com.music;

import androidx.lifecycle.Observer;

import com.cybevia.android.lib_common.dialog.CustomRemindDialog;
import com.cybevia.android.lib_common.utils.NetworkUtils;
import com.pelnotro.better.lib_middle_audio.R;

class PlayStateObserver implements Observer<com.lzx.starrysky.playback.PlaybackStage> {
    final MusicActivity activity;

    PlayStateObserver(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public void onChanged(com.lzx.starrysky.playback.PlaybackStage playbackStage) {
        String state = playbackStage.getStage();
        // Names are matched exactly; any other string maps to -1 and falls to the default branch.
        int currentPlayState;
        switch (state) {
            //currentPlayState表示当前状态
            case "PLAYING":
                currentPlayState = 0;
                break;
            case "PAUSE":
                currentPlayState = 1;
                break;
            case "STOP":
                currentPlayState = 2;
                break;
            case "ERROR":
                currentPlayState = 3;
                break;
            case "IDEA":
                currentPlayState = 4;
                break;
            default:
                currentPlayState = -1;
        }
        switch (currentPlayState) {
            case 0://播放
                activity.timerManager.startTimer();
                // Reset before bindSongInfo; otherwise its segment loop would skip the index
                // already shown and keep text from the previous track.
                activity.lastDubIndex = -1;
                // findBySongListId gets the activity's songList and currentSongListId as they
                // stand before this rebind.
                activity.bindSongInfo(activity.playlistNavigator.findBySongListId(activity.songList, activity.currentSongListId));
                activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.video_pause_btn_img));
                if (activity.bookListFragment != null && activity.bookListFragment.isVisible()) {
                    activity.bookListFragment.scrollToSongList(activity.currentSongListId);
                }
                break;
            // Pause leaves the timer running, so ProgressUpdater keeps ticking.
            case 1://暂停
                activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_audio_play));
                break;
            case 2://停止
                activity.timerManager.stopTimer();
                activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_audio_play));
                break;
            case 3://错误
                // The message depends on connectivity at the moment the error stage arrives.
                if (!NetworkUtils.isConnected()) {
                    new CustomRemindDialog.Builder(activity)
                            .setMessageVisible(true)
                            .setMessage("当前网络不太好哦")
                            .setImageVisible(false)
                            .build().show();
                } else {
                    new CustomRemindDialog.Builder(activity)
                            .setMessageVisible(true)
                            .setMessage("音频加载失败")
                            .setImageVisible(false)
                            .build().show();
                }
                activity.timerManager.stopTimer();
                activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_audio_play));
                break;
            case 4://空闲
                if (!NetworkUtils.isConnected()) {
                    new CustomRemindDialog.Builder(activity)
                            .setMessageVisible(true)
                            .setMessage("当前网络不太好哦")
                            .setImageVisible(false)
                            .build().show();
                }
                activity.timerManager.stopTimer();
                activity.playButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.selector_audio_play));
                break;
            default:
                break;
        }
    }
}
