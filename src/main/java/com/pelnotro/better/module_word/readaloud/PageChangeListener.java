/*
 * Keeps the assessment activity in step with its pager. Each page selection writes the new index
 * into the activity's shared position field, flags only that sentence as showing, picks the idle
 * or result UI from the sentence's isRead flag, refreshes the adapter and then plays that part's
 * audio. The scroll callbacks log their arguments.
 */
package com.pelnotro.better.module_word.readaloud;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.cybevia.android.lib_common.utils.Logger;

/**
 * Page-change callback on the {@link ReadaloudAssessmentActivity} ViewPager2 — tracks
 * the current sentence, marks it as showing, switches the activity between its idle and
 * result UI and hides the submit icon on the last sentence.
 */
class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    final ReadaloudAssessmentActivity activity;

    PageChangeListener(ReadaloudAssessmentActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        Logger.debug("position===onPageScrollStateChanged" + state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        Logger.debug("position===onPageScrolled" + positionOffset + "---" + positionOffsetPixels);
        float offsetPixels = positionOffsetPixels;
        // compared but never used
        int offsetComparison = positionOffset < offsetPixels ? -1 : positionOffset == offsetPixels ? 0 : 1;
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("position===" + position);
        // Stored on the activity first because the loop and checks below read activity.position,
        // not the parameter.
        activity.position = position;
        super.onPageSelected(position);
        // Every sentence is visited, so the previously shown one is cleared and exactly the
        // selected one is set.
        for (int i = 0; i < activity.sentenceList.size(); i++) {
            if (activity.position == i) {
                activity.sentenceList.get(i).setShowing(true);
            } else {
                activity.sentenceList.get(i).setShowing(false);
            }
        }
        // isRead 0 selects the idle UI; any other value selects the result UI.
        if (activity.sentenceList.get(activity.position).getIsRead() == 0) {
            activity.resetToIdleUi();
        } else {
            activity.showResultUi();
        }
        // Runs after the showing flags change so the items redraw with them.
        activity.adapter.notifyDataSetChanged();
        // Only the last page hides the submit icon; this listener never makes it visible again.
        if (activity.position == activity.sentenceList.size() - 1) {
            activity.submitIcon.setVisibility(View.GONE);
        }
        // Called last so the audio lookup sees the updated position.
        activity.playCurrentPartAudio();
    }
}
