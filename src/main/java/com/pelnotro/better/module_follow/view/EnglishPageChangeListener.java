/*
 * Keeps EnglishFollowAssessmentActivity in step with the sentence pager. On each page change it
 * stops current audio, marks the sentence as shown and refreshes the list. An unscored sentence
 * then gets the ready state and autoplay of its source audio with the animated icon. A scored one
 * only gets its navigation buttons updated.
 */
package com.pelnotro.better.module_follow.view;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.Logger;
import com.pelnotro.better.module_follow.R;

class EnglishPageChangeListener extends ViewPager2.OnPageChangeCallback {
    final EnglishFollowAssessmentActivity activity;

    EnglishPageChangeListener(EnglishFollowAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("position===" + position);
        // currentIndex is set first because playAudio below reads it, as do the animation and
        // score callbacks.
        activity.currentIndex = position;
        super.onPageSelected(position);
        activity.stopPlayback();
        activity.sentenceList.get(position).setShowing(true);
        activity.adapter.notifyDataSetChanged();
        if (!activity.sentenceList.get(position).isHasScore()) {
            activity.showReadyState();
            activity.isPlayingSentence = true;

            activity.playAudio(activity.sentenceList.get(activity.currentIndex).getAudioPartUrl());
            GlideHelper.loadResourceOriginal(R.drawable.gif_follow_playvoice, activity.playIcon);
       } else {
            activity.updateNavigationButtons();
       }
    }



}
