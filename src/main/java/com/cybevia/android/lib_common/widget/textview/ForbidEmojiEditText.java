/*
 * Clear-icon edit field whose input filter list is always replaced by a single ChineseLetterFilter
 * built for this view, plus a static digits-only check.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import java.util.regex.Pattern;

/**
 * 禁止输入Emoji
 *
 */
public class ForbidEmojiEditText extends ClearEditText {
    private Context context;

    public ForbidEmojiEditText(Context context) {
        super(context);
        this.context = context;
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ForbidEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Matches the whole string against zero or more digits, so the empty string also returns true.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The filters passed in are dropped, so any other filter from a caller or an XML attribute
        // is discarded.
        super.setFilters(new InputFilter[]{new ChineseLetterFilter(this)});
    }
}
