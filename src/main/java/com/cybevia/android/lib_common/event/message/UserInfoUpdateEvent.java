package com.cybevia.android.lib_common.event.message;

import com.cybevia.android.lib_common.event.Event;

public class UserInfoUpdateEvent implements Event {
    private final int type;

    public UserInfoUpdateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
