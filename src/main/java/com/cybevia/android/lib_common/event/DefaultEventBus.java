/*
 * Routes events to registered objects. register builds a subscription holder for each object and
 * stores it in a concurrent map, and post pushes events into the inherited subject. postSticky
 * also keeps the latest event of each class, so objects that register later receive it on
 * registration. unregister disposes an object's subscriptions and drops it from the map.
 */
package com.cybevia.android.lib_common.event;

import com.cybevia.android.lib_common.event.inner.StickyEventStore;
import com.cybevia.android.lib_common.event.inner.SubscriptionHolder;
import com.cybevia.android.lib_common.event.inner.Subscriptions;

import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Impl of EventBus
 */
public class DefaultEventBus extends StickyEventStore implements EventBus {

    //所有的订阅都会保存到这个map中去, 是一个线程安全的map
    private ConcurrentMap<Object, SubscriptionHolder> subscriptions = new ConcurrentHashMap<>();

    /**
     * add all subscription methods in case of object to EventBus
     * 添加类中所有的订阅方法到订阅中心
     */
    @Override
    public void register(Object object) {
        if (object == null){
            throw new NullPointerException("Object to register must not be null.");
        }
        SubscriptionHolder holder = Subscriptions.create(object, new CompositeDisposable());
        // Registering the same object twice replaces its holder. The earlier holder's disposables
        // are then released so its old subscriptions stop.
        SubscriptionHolder previous = subscriptions.put(object, holder);
        if (previous != null){
            previous.getDisposable().dispose();
        }

        //如果stickyEvents不为空，则给这个类进行分发
        if (!stickyEvents.isEmpty()){
            // Replays the stored sticky events, one per event class, to this new holder alone.
            holder.dispatchSticky(stickyEvents);
        }
    }

    /**
     * remove object in EventBus subscriptions
     * 从订阅中心减除事件类型，即移除注册，包括管理这个事件类型的事件Map
     */
    @Override
    public void unregister(Object object) {
        if (object == null){
            throw new NullPointerException("Object to register must not be null.");
        }
        SubscriptionHolder holder = subscriptions.get(object);
        if (holder != null){
            holder.getDisposable().dispose();
        }
        subscriptions.remove(object);
    }

    /**
     * post a event to all subscription methods
     * 使用事件载体进行事件分发，分发到订阅中心
     */
    @Override
    public void post(Event event) {
        subject.onNext(event);
    }

    @Override
    public void postSticky(Event event) {
        // Sticky events are keyed by event class, so a newer one replaces the older one of the
        // same class. It is stored before posting so that it stays available to later registrants.
        stickyEvents.put(event.getClass(), event);
        post(event);
    }
}
