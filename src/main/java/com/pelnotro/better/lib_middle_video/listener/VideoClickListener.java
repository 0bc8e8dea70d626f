package com.pelnotro.better.lib_middle_video.listener;

/**
 * Told when the language popup of CustomLayoutVideo picks a language (1 = Chinese).
 */
public interface VideoClickListener {
    void onLanguageChanged(int languageIndex);
}
