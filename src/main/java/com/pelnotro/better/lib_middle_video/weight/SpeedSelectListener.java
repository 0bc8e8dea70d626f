/*
 * Applies a popup speed choice: SpeedEnum maps the index to a rate for the current player, if any,
 * and to the button label; dismissing restarts the control-hide timer.
 */
package com.pelnotro.better.lib_middle_video.weight;

import com.pelnotro.better.lib_middle_video.enums.SpeedEnum;
import com.pelnotro.better.lib_middle_video.popup.ChangeSpeedPopuWindow;

class SpeedSelectListener implements ChangeSpeedPopuWindow.OnSpeedSelectListener {
    final CustomLayoutVideo video;

    SpeedSelectListener(CustomLayoutVideo video) {
        this.video = video;
    }

    @Override
    public void onSpeedSelected(int speedIndex) {
        // Any exception is only printed; if it comes before the label line, the button keeps its
        // old text.
        try {
            float speedValue= SpeedEnum.getEnum(speedIndex).getSpeedValue();
            if(video.getCurrentPlayer()!=null){
                video.getCurrentPlayer().setSpeedPlaying(speedValue, true);
            }
            video.speedButton.setText(SpeedEnum.getEnum(speedIndex).getSpeedStr());
        }catch (Exception e){
            e.printStackTrace();

        }


    }

    @Override
    public void onPopupDismiss() {
        video.startDismissControlViewTimer();
    }
}
