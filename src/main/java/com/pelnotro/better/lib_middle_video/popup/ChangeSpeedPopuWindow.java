package com.pelnotro.better.lib_middle_video.popup;

import android.content.Context;

import com.pelnotro.better.lib_middle_video.enums.SpeedEnum;

/**
 * Speed choice of CustomLayoutVideo: one row per SpeedEnum, told by its speedId.
 */
public class ChangeSpeedPopuWindow extends ChoicePopupWindow {
    private final OnSpeedSelectListener listener;

    ChangeSpeedPopuWindow(Builder builder) {
        super(builder.context, speedLabels(), 0, builder.selectedIndex);
        this.listener = builder.listener;
    }

    private static String[] speedLabels() {
        SpeedEnum[] speeds = SpeedEnum.values();
        String[] labels = new String[speeds.length];
        for (int i = 0; i < speeds.length; i++) {
            labels[i] = speeds[i].getSpeedStr();
        }
        return labels;
    }

    @Override
    void onSelected(int index) {
        if (listener != null) {
            listener.onSpeedSelected(index);
        }
    }

    @Override
    void onClosed() {
        if (listener != null) {
            listener.onPopupDismiss();
        }
    }

    public interface OnSpeedSelectListener {
        void onSpeedSelected(int speedIndex);

        void onPopupDismiss();
    }

    public static class Builder {
        private final Context context;
        private OnSpeedSelectListener listener;
        private int selectedIndex;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnSelectListener(OnSpeedSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public ChangeSpeedPopuWindow build() {
            return new ChangeSpeedPopuWindow(this);
        }
    }
}
