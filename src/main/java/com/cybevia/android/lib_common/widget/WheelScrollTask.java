/*
 * Calls moveBy with 0, 1, 2 up to five item heights minus one, negated unless direction is
 * positive, then finishMove with that last value; itemHeight 10 gives 49 or −49.
 */
package com.cybevia.android.lib_common.widget;

class WheelScrollTask implements Runnable {
    final WheelView wheel;
    final int direction;

    WheelScrollTask(WheelView wheel, int direction) {
        this.wheel = wheel;
        this.direction = direction;
    }

    @Override
    public void run() {
        int i;
        for (i = 0; i < wheel.itemHeight * 5; i++) {
            wheel.moveBy(direction > 0 ? i : i * -1);
        }
        wheel.finishMove(direction > 0 ? i - 1 : (i * -1) + 1);
    }
}
