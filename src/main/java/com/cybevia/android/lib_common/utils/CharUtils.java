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
            if (!Character.isWhitespace(c) && !isPunctuationChar(c)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isPunctuationChar(char c) {
        switch (Character.getType(c)) {
            case Character.CONNECTOR_PUNCTUATION:
            case Character.DASH_PUNCTUATION:
            case Character.START_PUNCTUATION:
            case Character.END_PUNCTUATION:
            case Character.INITIAL_QUOTE_PUNCTUATION:
            case Character.FINAL_QUOTE_PUNCTUATION:
            case Character.OTHER_PUNCTUATION:
                return true;
            default:
                return false;
        }
    }
}
