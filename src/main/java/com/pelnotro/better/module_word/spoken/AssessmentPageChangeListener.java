/*
 * Keeps the assessment activity in step with its ViewPager2. When a page is selected it stores the
 * index in the activity and marks only that sentence as showing. It then switches between ready
 * and score state by the sentence's read flag, refreshes the adapter, hides the submit icon on the
 * last page and plays the teacher audio. The scroll callbacks only call through to the base class
 * and log.
 */
package com.pelnotro.better.module_word.spoken;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.utils.Logger;

class AssessmentPageChangeListener extends ViewPager2.OnPageChangeCallback {

    final EnglishSpokenAssessmentActivity activity;

    AssessmentPageChangeListener(EnglishSpokenAssessmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        Logger.log("position===onPageScrollStateChanged" + state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        float offsetPixels = positionOffsetPixels;
        int direction = positionOffset < offsetPixels ? -1 : positionOffset == offsetPixels ? 0 : 1;
    }

    @Override
    public void onPageSelected(int position) {
        Logger.log("position===" + position);
        // The index is stored first because the loop, the state check and playTeacherAudio all
        // read activity.position rather than the parameter.
        this.activity.position = position;
        super.onPageSelected(position);
        for (int i = 0; i < this.activity.sentenceList.size(); i++) {
            if (this.activity.position == i) {
                this.activity.sentenceList.get(i).setShowing(true);
            } else {
                this.activity.sentenceList.get(i).setShowing(false);
            }
        }

        // An isread of 0 selects the ready state; any other value selects the score state.
        if (this.activity.sentenceList.get(this.activity.position).getIsread() == 0) {
            this.activity.showReadyState();
        } else {
            this.activity.showScoreState();
        }

        this.activity.textBookAdapter.notifyDataSetChanged();
        // With 5 sentences, only position 4 hides the submit icon.
        if (this.activity.position == this.activity.sentenceList.size() - 1) {
            this.activity.submitIcon.setVisibility(View.GONE);
        }
        this.activity.playTeacherAudio();
    }
}
