package com.cybevia.android.lib_common.event;

/**
 * Posts to the bus of EventBusHolder.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Event event) {
        EventBusHolder.getBus().post(event);
    }
}
