/*
 * Centres a left compound icon and the text together as one block by shifting the canvas right
 * before the normal text drawing runs.
 */
package com.cybevia.android.lib_common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带有左侧icon的控件，文字和icon整体居中
 *
 */
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {//获取Text长度
                // The block width is the text width plus the drawable padding plus the icon's
                // intrinsic width, and the shift is half the remaining space. For width 300, text
                // 100, padding 10 and icon 40, the block is 150 and the shift is 75px. Without a
                // left icon nothing is shifted.
                float textWidth = getPaint().measureText(getText().toString());
                int widthDrawablePading = getCompoundDrawablePadding();
                float drawableWidth = drawableLeft.getIntrinsicWidth() ;
                textWidth = textWidth + widthDrawablePading + drawableWidth;
                canvas.translate((getWidth() - textWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
