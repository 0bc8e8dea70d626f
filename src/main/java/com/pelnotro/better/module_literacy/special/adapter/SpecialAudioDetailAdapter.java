/*
 * Binds each DataListBean to a numbered audio row whose look follows item.isPlaying(). Clicks on
 * the controller icon and on the row's parent layout are passed to the host's child-click
 * listener. The rows only redraw from the flag when they are rebound. formatLabels joins the
 * item's labels into one tag line.
 */
package com.pelnotro.better.module_literacy.special.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.bean.LabelListBean;
import com.cybevia.android.lib_common.glide.GlideHelper;
import com.cybevia.android.lib_common.utils.StringUtils;
import com.pelnotro.better.module_literacy.R;

import java.util.List;

public class SpecialAudioDetailAdapter extends BaseQuickAdapter<DataListBean, SpecialAudioDetailAdapter.SpecialAudioDetailViewHolder> {
    public SpecialAudioDetailAdapter(int layoutResId, @Nullable List<DataListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(SpecialAudioDetailViewHolder helper, DataListBean item) {
        // Registering both ids lets a child-click handler tell the controller icon from the rest
        // of the row by view id.
        helper.addOnClickListener(R.id.item_special_audio_controller);
        helper.addOnClickListener(R.id.item_special_audio_parent_cl);
        // Zero-pads to two digits: index 3 shows as "03", while 12 and 123 show unchanged.
        helper.setText(R.id.item_special_audio_num, String.format("%02d", item.getIndex()));
        helper.setText(R.id.item_special_audio_name, item.getName());
        helper.setText(R.id.item_special_audio_tag, formatLabels(item.getLabelList()));
        ImageView ivController = helper.getView(R.id.item_special_audio_controller);
        ImageView ivPlaying = helper.getView(R.id.item_special_audio_playing_iv);
        // The playing indicator and the index number swap places, so exactly one of them is
        // visible for a given isPlaying() value.
        helper.setVisible(R.id.item_special_audio_playing_iv, item.isPlaying());
        GlideHelper.loadResourceOriginal(R.drawable.special_audio_playing, ivPlaying);
        helper.setVisible(R.id.item_special_audio_num, !item.isPlaying());
        if (item.isPlaying()) {
            ivController.setImageResource(R.drawable.special_audio_pause_pressed);
        } else {
            ivController.setImageResource(R.drawable.special_audio_play_pressed);
        }
    }

    /**
     * Puts " | " between label names and none after the last, so A, B, C gives "A | B | C" and a
     * single label gives just its name. An empty list gives a fixed placeholder text instead.
     */
    private String formatLabels(List<LabelListBean> labelList) {
        if (StringUtils.isEmpty(labelList)) {
            return "暂无标签";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < labelList.size(); i++) {
            sb.append(labelList.get(i).getLabelName());
            if (i != labelList.size() - 1) {
                sb.append(" | ");
            }
        }
        return sb.toString();
    }

    static class SpecialAudioDetailViewHolder extends BaseViewHolder {

        public SpecialAudioDetailViewHolder(View view) {
            super(view);
        }

    }


}
