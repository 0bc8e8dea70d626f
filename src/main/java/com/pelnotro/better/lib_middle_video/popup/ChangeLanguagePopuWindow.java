package com.pelnotro.better.lib_middle_video.popup;

import android.content.Context;

/**
 * Language choice of CustomLayoutVideo: 1 Chinese, 2 English.
 */
public class ChangeLanguagePopuWindow extends ChoicePopupWindow {
    private final OnLanguageSelectListener listener;

    ChangeLanguagePopuWindow(Builder builder) {
        super(builder.context, new String[]{"中文版", "英文版"}, 1, builder.selectedIndex);
        this.listener = builder.listener;
    }

    @Override
    void onSelected(int index) {
        if (listener != null) {
            listener.onLanguageSelected(index);
        }
    }

    @Override
    void onClosed() {
        if (listener != null) {
            listener.onPopupDismiss();
        }
    }

    public interface OnLanguageSelectListener {
        void onLanguageSelected(int languageIndex);

        void onPopupDismiss();
    }

    public static class Builder {
        private final Context context;
        private OnLanguageSelectListener listener;
        private int selectedIndex;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnSelectListener(OnLanguageSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        public ChangeLanguagePopuWindow build() {
            return new ChangeLanguagePopuWindow(this);
        }
    }
}
