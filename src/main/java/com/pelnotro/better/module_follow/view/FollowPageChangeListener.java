/*
 * Keeps FollowAssessmentActivity in step with the sentence pager. Each selected page becomes
 * currentIndex, stops any audio and is marked as shown. An unscored sentence then gets a reset UI
 * and autoplay of its source audio. An already scored one only gets updated navigation buttons.
 */
package com.pelnotro.better.module_follow.view;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_follow.R;

class FollowPageChangeListener extends ViewPager2.OnPageChangeCallback {
    final FollowAssessmentActivity activity;

    FollowPageChangeListener(FollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("currentLocation===" + position);
        // Set before stopPlayback and playAudio so everything below, and the reset and animation
        // callbacks, work on the newly selected sentence.
        activity.currentIndex = position;
        super.onPageSelected(position);
        activity.stopPlayback();
        activity.sentences.get(position).setShowing(true);
        activity.adapter.notifyDataSetChanged();
        if (!activity.sentences.get(position).isHasScore()) {
            activity.resetUi();
            activity.isPlayingVoice = true;
            activity.playAudio(activity.sentences.get(activity.currentIndex).getAudioPartUrl());
            GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, activity.playIcon);
        } else {
            activity.updateNavButtons();
        }
    }
}
