package com.cybevia.android.lib_common.event;

/**
 * EventBus is global event conduction bus. We can subscribe event in it, and user
 * can subscribe some method to receive the event produced by post.
 * Support sticky event
 */
public interface EventBus {
    //EventBus 是全局的事件分发总线， 只有订阅了事件才可以收到事件，订阅即注册，即把一个类注册到鹅EventBus上。这个类可以
    //声明许多方法去监听EventBus分发的类型的事件
    void register(Object object);
    void unregister(Object object);
    void post(Event event);
    /**
     * The event is kept and also delivered to objects that register later.
     */
    void postSticky(Event event);
}
