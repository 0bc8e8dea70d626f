/*
 * Player callbacks with empty default bodies, so subclasses override only the hooks they need.
 * onData carries a value of type T.
 */
package com.cybevia.android.lib_common.header;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class PlayerCallback<T> {

    public void onData(T data){}

    public void onPrepared(IMediaPlayer mp){}

    public void onCompletion(IMediaPlayer mp) {}

    public void onRelease(){}
}
