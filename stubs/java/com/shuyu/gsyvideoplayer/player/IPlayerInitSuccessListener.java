// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.IPlayerInitSuccessListener (not
// served): told when the backend player has been made for a play request.
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.model.GSYModel;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IPlayerInitSuccessListener {
    void onPlayerInitSuccess(IMediaPlayer player, GSYModel model);
}
