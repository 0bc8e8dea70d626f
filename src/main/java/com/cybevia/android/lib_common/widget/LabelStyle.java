/*
 * Mutable holder of label drawing settings: alignment, text size, bold flag, suffix and color. The
 * suffix defaults to "%" and the color to black. With the no-argument constructor, alignment stays
 * null, size 0 and bold false until set.
 */
package com.cybevia.android.lib_common.widget;

import android.graphics.Color;
import android.graphics.Paint;

public class LabelStyle {
    private Paint.Align align;
    private float size;
    private boolean bold;
    private String suffix = "%";
    private int color = Color.BLACK;

    public LabelStyle() {
    }

    public Paint.Align getAlign() {
        return align;
    }

    public String getSuffix() {
        return suffix;
    }

    public int getColor() {
        return color;
    }

    public float getSize() {
        return size;
    }


    public boolean getBold(){
        return bold;
    }

    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public void setSize(float size) {
        this.size = size;
    }

    /**
     * Sets only alignment, size and bold; suffix and color keep their field defaults.
     */
    public LabelStyle(Paint.Align align, float size, boolean bold) {
        this.align = align;
        this.size = size;
        this.bold = bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
