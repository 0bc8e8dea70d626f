package com.cybevia.android.lib_common.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.cybevia.android.lib_common.R;

/**
 * Draws the background of a Round* view: a rounded rectangle with a fill and a stroke, set from
 * the RoundView attributes and changed at run time through the setters.
 */
public class RoundDelegate {
    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;

    public RoundDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        float radius = ta.getDimension(R.styleable.RoundView_round_radius, 0);
        backgroundColor = ta.getColor(R.styleable.RoundView_round_background_color, Color.TRANSPARENT);
        strokeColor = ta.getColor(R.styleable.RoundView_round_stroke_color, Color.TRANSPARENT);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_round_stroke_width, 0);
        ta.recycle();
        background.setCornerRadius(radius);
        apply();
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        apply();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        apply();
    }

    /**
     * The border is the stroke.
     */
    public void setBorderColor(int color) {
        setStrokeColor(color);
    }

    private void apply() {
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }
}
