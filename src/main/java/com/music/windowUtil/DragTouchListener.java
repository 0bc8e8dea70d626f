/*
 * Moves the floating window with the finger and tells taps from drags. A down records the raw
 * screen point and the window origin. Each move sets the origin to that start plus the raw offset
 * and pushes it through updateLayout. On the up, the shared isDragged flag decides whether the
 * gesture was a tap that should expand the panel.
 */
package com.music.windowUtil;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.pelnotro.better.lib_middle_audio.R;

class DragTouchListener implements View.OnTouchListener {
    final MusicFloatWindow floatWindow;
    final Context context;
    int downRawX;
    int downRawY;
    private int deltaX;
    private int deltaY;
    int startX;

    DragTouchListener(MusicFloatWindow floatWindow, Context context) {
        this.floatWindow = floatWindow;
        this.context = context;
        this.downRawX = 0;
        this.downRawY = 0;
        this.startX = 0;
        this.startY = 0;
    }

    int startY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the window itself moves under the
                // finger, so view-relative coordinates would shift during the drag.
                this.downRawX = (int) event.getRawX();
                this.downRawY = (int) event.getRawY();
                this.startX = this.floatWindow.layoutParams.x;
                this.startY = this.floatWindow.layoutParams.y;
                this.deltaX = 0;
                this.deltaY = 0;
                this.floatWindow.isDragged = false;
                // Returning false leaves the down event to the view's own touch handling.
                return false;
            case MotionEvent.ACTION_MOVE:
                this.deltaX = (int) event.getRawX() - this.downRawX;
                this.deltaY = (int) event.getRawY() - this.downRawY;
                // Example: a down at raw (500, 300) with the window at (880, 0), then a move to
                // (520, 290), gives x 900 and y -10.
                this.floatWindow.layoutParams.x = this.startX + this.deltaX;
                this.floatWindow.layoutParams.y = this.startY + this.deltaY;
                this.floatWindow.updateLayout();
                return true;
            case MotionEvent.ACTION_UP:
                // Moves over 10 px in any direction count as a drag. The deltas are reset on each
                // down, so they stay zero when no move arrives.
                this.floatWindow.isDragged = Math.abs(this.deltaX) > 10 || Math.abs(this.deltaY) > 10;
                if (this.floatWindow.floatView == null) {
                    return false;
                } else {
                    // A tap on a collapsed window expands the panel and widens the window to
                    // dp_494, while a tap with the panel already shown changes nothing. Returning
                    // isDragged consumes the up only after a real drag.
                    if (!this.floatWindow.isDragged && this.floatWindow.endLayout.getVisibility() != View.VISIBLE) {
                        this.floatWindow.expand(this.context);
                        this.floatWindow.layoutParams.width = this.context.getResources().getDimensionPixelOffset(R.dimen.dp_494);
                        this.floatWindow.updateLayout();
                    }
                    return this.floatWindow.isDragged;
                }
            default:
                return false;
        }
    }
}
