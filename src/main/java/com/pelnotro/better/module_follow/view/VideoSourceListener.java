/*
 * Switches the playing source when the player's language control changes. The value 1 plays the
 * activity's videoUrl and any other value plays enVideoUrl, both under the current chapter's video
 * name.
 */
package com.pelnotro.better.module_follow.view;

import com.pelnotro.better.lib_middle_video.listener.VideoClickListener;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;

class VideoSourceListener implements VideoClickListener {

    final ChapterVideoActivity activity;
    final CustomLayoutVideo video;

    VideoSourceListener(ChapterVideoActivity activity, CustomLayoutVideo video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onLanguageChanged(int firstOrSecond) {
        if (firstOrSecond == 1) {
            video.setUpAndPlay(activity.videoUrl, activity.currentChapter.getVideoName());
        } else {
            video.setUpAndPlay(activity.enVideoUrl, activity.currentChapter.getVideoName());
        }
    }
}
