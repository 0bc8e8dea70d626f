package com.cybevia.android.lib_common.event.entity;

import com.cybevia.android.lib_common.event.Event;

public class MessageEvent implements Event {
    private final int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
