package com.pelnotro.better.module_textbook.view;

/**
 * Started by the bridge when the page reports a chosen option; tells the screen's handler
 * (message 1000) to update the submit image on the main thread.
 */
class HomeworkOptionThread extends Thread {
    final HomeworkJsBridge2 bridge;

    HomeworkOptionThread(HomeworkJsBridge2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        bridge.activity.handler.sendEmptyMessage(1000);
    }
}
