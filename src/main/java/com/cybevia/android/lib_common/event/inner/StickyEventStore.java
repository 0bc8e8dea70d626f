package com.cybevia.android.lib_common.event.inner;

import com.cybevia.android.lib_common.event.Event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Holds the event stream that subscriptions listen to and the latest sticky event of each type.
 */
public abstract class StickyEventStore {
    /** One stream for the process; Subscriptions subscribes to it. */
    protected static final Subject<Event> subject = PublishSubject.<Event>create().toSerialized();

    protected final Map<Class, Event> stickyEvents = new ConcurrentHashMap<>();
}
