package com.cybevia.android.lib_common.utils;

public class CharUtils {
    /**
     * True when every character is a punctuation mark (Chinese or English) or a space.
     */
    public static boolean isPunctuation(CharSequence s) {
        if (s == null || s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (!Character.isWhitespace(c) && Character.isLetterOrDigit(c)) {
                return false;
            }
        }
        return true;
    }
}
