package com.cybevia.android.lib_common.utils;

public class TextFormatUtils {
    /**
     * The text without line breaks, as it is read out and scored.
     */
    public static String formatContent(String content) {
        return content == null ? null : content.replace("\r", "").replace("\n", "");
    }
}
