package com.cybevia.android.lib_common.widget;

import android.os.Message;

class WheelSmoothScrollTask implements Runnable {
    final WheelView wheel;
    final int distance;

    WheelSmoothScrollTask(WheelView wheel, int distance) {
        this.wheel = wheel;
        this.distance = distance;
    }

    @Override
    public void run() {
        int i;
        int direction;
        // i starts at the absolute value of distance, and direction is its sign. i > 1
        // runs the body |distance| − 1 times. Each pass moves every item one pixel.
        for (i = distance <= 0 ? distance * -1 : distance, direction = distance > 0 ? 1 : -1; i > 1; i--) {
            for (WheelView.WheelItem wheelItem : wheel.itemList) {
                wheelItem.move(1 * direction);
            }
            // A sent Message cannot be enqueued again, so each step builds a new one. Code 1 tells
            // WheelHandler to invalidate the wheel.
            Message message = new Message();
            message.what = 1;
            wheel.handler.sendMessage(message);
            try {
                // A 2 ms pause sets the scroll speed. On interrupt the trace is printed and
                // scrolling continues.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        for (WheelView.WheelItem wheelItem : wheel.itemList) {
            wheelItem.move(i * direction);
        }
        Message message = new Message();
        message.what = 1;
        wheel.handler.sendMessage(message);

        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Only the first selected item is reported, once, after the last redraw request, on the
        // main thread.
        for (final WheelView.WheelItem wheelItem : wheel.itemList) {
            if (wheelItem.isSelected()) {
                wheel.post(() -> {
                    if ((wheel.onSelectListener != null)) {
                        wheel.onSelectListener.onSelect(wheel, wheelItem.id, wheelItem.itemText);
                    }
                });
                break;
            }
        }
        wheel.onScrollFinished();
    }
}
