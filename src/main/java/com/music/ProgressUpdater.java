/*
 * Runs on each TimerTaskManager tick. It copies StarrySky's position, duration and buffer into the
 * seek bar and time labels, then updates the segment text. The max and end label change only when
 * the duration differs from the current max. Labels cast milliseconds to int and divide by 1000,
 * e.g. 125400 becomes 125 seconds.
 */
package com.music;

import com.lzx.basecode.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.cybevia.android.lib_common.bean.DubPartListBean;
import com.cybevia.android.lib_common.utils.TimeFormatUtils;
import com.cybevia.android.lib_common.utils.TimeUtils;

import java.util.List;

class ProgressUpdater implements Runnable {
    final MusicActivity activity;

    ProgressUpdater(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        long currentPosition = StarrySky.with().getPlayingPosition();
        long duration = StarrySky.with().getDuration();
        //返回currentPosition之前的缓冲位置，以毫秒为单位。
        long bufferedPosition = StarrySky.with().getBufferedPosition();
        if (activity.progressSeekBar.getMax() != duration) {
            activity.progressSeekBar.setMax((int) duration);
            activity.endTimeView.setText(TimeFormatUtils.formatSeconds((int) duration / 1000));
        }
        activity.progressSeekBar.setProgress((int) currentPosition);
        activity.progressSeekBar.setSecondaryProgress((int) bufferedPosition);
        activity.startTimeView.setText(TimeFormatUtils.formatSeconds((int) currentPosition / 1000));
        SongInfo songInfo = StarrySky.with().getNowPlayingSongInfo();
        // Switches contentView to the first segment whose inclusive range contains the position
        // and is not already shown; a position in no segment leaves the text alone. Example:
        // ranges 0–5000 and 5000–9000 at 5000 with lastDubIndex 0 skip index 0 and select 1.
        if (songInfo != null && songInfo.getObjectValue() != null) {
            for (int j = 0; j < ((List<?>) songInfo.getObjectValue()).size(); j++) {
                long startTime = TimeUtils.toTimeSpan(((DubPartListBean) ((List<?>) songInfo.getObjectValue()).get(j)).getStartTime(), 1000L);
                long endTime = TimeUtils.toTimeSpan(((DubPartListBean) ((List<?>) songInfo.getObjectValue()).get(j)).getEndTime(), 1000L);
                if (currentPosition >= startTime && currentPosition <= endTime && activity.lastDubIndex != j) {
                    activity.lastDubIndex = j;
                    activity.contentView.setText(((DubPartListBean) ((List<?>) songInfo.getObjectValue()).get(j)).getContent());
                    break;
                }
            }
        }
    }
}
