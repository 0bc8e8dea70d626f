package com.cybevia.android.lib_common.event.inner;

import com.cybevia.android.lib_common.event.Event;

import java.util.List;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The subscriptions of one registered object.
 */
public class SubscriptionHolder {
    private final List<Subscriptions.Target> targets;
    private final CompositeDisposable disposable;

    SubscriptionHolder(List<Subscriptions.Target> targets, CompositeDisposable disposable) {
        this.targets = targets;
        this.disposable = disposable;
    }

    public CompositeDisposable getDisposable() {
        return disposable;
    }

    /** Delivers each stored sticky event to the methods that take its type. */
    public void dispatchSticky(Map<Class, Event> stickyEvents) {
        for (Event event : stickyEvents.values()) {
            for (Subscriptions.Target target : targets) {
                if (target.eventType.isInstance(event)) {
                    disposable.add(target.deliver(io.reactivex.Observable.just(event)));
                }
            }
        }
    }
}
