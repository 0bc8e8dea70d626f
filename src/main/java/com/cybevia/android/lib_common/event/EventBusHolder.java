package com.cybevia.android.lib_common.event;

/**
 * EventBusHolder is aim to provide a single instance of EventBus, and can set a outside
 * impl. If we need to use a actively impl, we can use setFallbackBus to replace
 */
public class EventBusHolder {
    //EventBusHolder用于获取EventBus实例，可以自定义待选的备用EventBus实现
    private volatile static EventBus bus;
    private static EventBus fallbackBus;

    /**
     * Only the first non-null bus is kept, and it takes effect only if set before the first getBus
     * call.
     */
    public static void setFallbackBus(EventBus eventBus){
        if (fallbackBus == null && eventBus != null){
            fallbackBus = eventBus;
        }
    }

    public static EventBus getBus(){
        // Double-checked init on the volatile field creates the instance once, even with
        // concurrent callers.
        if (bus == null) {
            synchronized (EventBusHolder.class) {
                if (bus == null) {
                    if (fallbackBus != null) {
                        bus = fallbackBus;
                    } else {
                        bus = new DefaultEventBus();
                    }
                }
            }
        }
        return bus;
    }
}
