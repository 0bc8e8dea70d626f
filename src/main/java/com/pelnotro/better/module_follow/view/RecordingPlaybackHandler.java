/*
 * Plays one clip at a time from TranscriptActivity's assessment list, where each row has two
 * sources: getAudioUrl, tracked by isPlayingMyRecor, and getAudioPartUrl, tracked by
 * isPlayingVoice. A tap stores the row in selectedIndex and stops current playback. It then
 * rewrites every row's flags, refreshes recordAdapter, and plays the tapped source.
 */
package com.pelnotro.better.module_follow.view;

import com.cybevia.android.lib_common.toast.ToastUtils;
import com.pelnotro.better.module_follow.adapter.FollowMyRecordingAdapter;

class RecordingPlaybackHandler implements FollowMyRecordingAdapter.ItemClickListener {
    final TranscriptActivity activity;

    RecordingPlaybackHandler(TranscriptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMyRecordingClick(int position) {
        activity.selectedIndex = position;
        // Tapping a row whose recording is already playing only calls stopPlayback and leaves
        // every flag as it is.
        if (activity.assessmentList.get(activity.selectedIndex).isPlayingMyRecor()) {
            activity.stopPlayback();
        } else {
            activity.stopPlayback();
            if (activity.assessmentList.get(position).getAudioUrl() != null) {
                // Clears isPlayingMyRecor on every other row, flips it on the tapped row, and
                // clears isPlayingVoice on all rows including the tapped one, so at most one flag
                // in the list stays set.
                for (int i = 0; i < activity.assessmentList.size(); i++) {
                    if (i != position) {
                        activity.assessmentList.get(i).setPlayingMyRecor(false);
                    } else {
                        activity.assessmentList.get(position).setPlayingMyRecor(!activity.assessmentList.get(position).isPlayingMyRecor());
                    }
                    activity.assessmentList.get(i).setPlayingVoice(false);
                }
                activity.recordAdapter.notifyDataSetChanged();
                // isRecordPlaying is raised only when the flip left the row marked as playing;
                // otherwise playback is stopped again and nothing starts.
                if (activity.assessmentList.get(position).isPlayingMyRecor()) {
                    activity.isRecordPlaying = true;
                    activity.playAudio(activity.assessmentList.get(position).getAudioUrl());
                } else {
                    activity.stopPlayback();
                }
            } else {
                // A row without a URL gets a short toast, after playback was already stopped
                // above.
                ToastUtils.showShort(activity.context, "未找到音频");
            }
        }
    }

    @Override
    public void onPlayClick(int position) {
        activity.selectedIndex = position;
        // Mirrors onMyRecordingClick for getAudioPartUrl: tapping a row whose clip is already
        // playing only stops playback, and otherwise the loop below swaps the roles of the two
        // flags.
        if (activity.assessmentList.get(activity.selectedIndex).isPlayingVoice()) {
            activity.stopPlayback();
        } else {
            activity.stopPlayback();
            if (activity.assessmentList.get(position).getAudioPartUrl() != null) {
                for (int i = 0; i < activity.assessmentList.size(); i++) {
                    if (i != position) {
                        activity.assessmentList.get(i).setPlayingVoice(false);
                    } else {
                        activity.assessmentList.get(position).setPlayingVoice(!activity.assessmentList.get(position).isPlayingVoice());
                    }
                    activity.assessmentList.get(i).setPlayingMyRecor(false);
                }
                activity.recordAdapter.notifyDataSetChanged();
                if (activity.assessmentList.get(position).isPlayingVoice()) {
                    activity.isRecordPlaying = true;
                    activity.playAudio(activity.assessmentList.get(position).getAudioPartUrl());
                } else {
                    activity.stopPlayback();
                }
            } else {
                ToastUtils.showShort(activity.context, "未找到音频");
            }
        }
    }
}
