/*
 * Plays the test activity's Chinese or English source in the given player when a language is
 * picked, using the player's setUpAndPlay with a matching title.
 */
package com.pelnotro.better.lib_middle_video.test;

import com.pelnotro.better.lib_middle_video.listener.VideoClickListener;
import com.pelnotro.better.lib_middle_video.weight.CustomLayoutVideo;

class LanguageSwitchListener implements VideoClickListener {
    final TestVideoActivity activity;
    final CustomLayoutVideo video;

    LanguageSwitchListener(TestVideoActivity activity, CustomLayoutVideo video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public void onLanguageChanged(int languageIndex) {
        // Only index 1 selects Chinese; 0 or any other value plays the English source.
        if (languageIndex == 1) {
            video.setUpAndPlay(activity.chineseUrl, "chinese");
        } else {
            video.setUpAndPlay(activity.englishUrl, "english");
        }
    }
}
