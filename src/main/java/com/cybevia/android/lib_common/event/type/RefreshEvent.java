package com.cybevia.android.lib_common.event.type;

import com.cybevia.android.lib_common.event.Event;

public class RefreshEvent implements Event {
    private final int type;

    public RefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
