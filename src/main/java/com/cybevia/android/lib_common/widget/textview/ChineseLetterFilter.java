package com.cybevia.android.lib_common.widget.textview;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 只允许输入英文字母和中文
 */
class ChineseLetterFilter implements InputFilter {

    final ForbidEmojiEditText editText;

    ChineseLetterFilter(ForbidEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String  speChat = "[^a-zA-Z\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(speChat);
        Matcher matcher = pattern.matcher(source);
        // One bad character drops the whole chunk, so pasting "ab1" inserts nothing; a deletion
        // has an empty source, finds nothing, and null keeps the edit.
        if (matcher.find()) {
            return "";
        } else {
            return null;
        }
    }
}
