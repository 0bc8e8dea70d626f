/*
 * Applies a popup language choice to the video's label, stored index and fullscreen player's
 * listener, if set; dismissing the popup restarts the control-hide timer.
 */
package com.pelnotro.better.lib_middle_video.weight;

import com.pelnotro.better.lib_middle_video.popup.ChangeLanguagePopuWindow;

class LanguageSelectListener implements ChangeLanguagePopuWindow.OnLanguageSelectListener {
    final CustomLayoutVideo video;

    LanguageSelectListener(CustomLayoutVideo video) {
        this.video = video;
    }

    @Override
    public void onLanguageSelected(int languageIndex) {
        // Index 1 gets the Chinese label; any other index gets the English one.
        video.languageButton.setText(languageIndex==1? "中文版":"英文版");
        video.languageIndex=languageIndex;
        if(video.fullscreenPlayer.getVideoClickListener()!=null){
            video.fullscreenPlayer.getVideoClickListener().onLanguageChanged(languageIndex);
        }

    }

    @Override
    public void onPopupDismiss() {
        video.startDismissControlViewTimer();
    }
}
