package com.cybevia.android.lib_common.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompatTextView with a rounded background drawn by its RoundDelegate.
 */
public class RoundTextView extends AppCompatTextView {
    private final RoundDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundDelegate(this, context, attrs);
    }

    public RoundDelegate getDelegate() {
        return delegate;
    }
}
