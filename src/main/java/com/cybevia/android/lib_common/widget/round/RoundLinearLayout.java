package com.cybevia.android.lib_common.widget.round;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * LinearLayout with a rounded background drawn by its RoundDelegate.
 */
public class RoundLinearLayout extends LinearLayout {
    private final RoundDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundDelegate(this, context, attrs);
    }

    public RoundDelegate getDelegate() {
        return delegate;
    }
}
