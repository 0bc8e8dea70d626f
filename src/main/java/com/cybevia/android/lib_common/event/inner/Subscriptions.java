package com.cybevia.android.lib_common.event.inner;

import com.cybevia.android.lib_common.event.Event;
import com.cybevia.android.lib_common.event.Subscribe;
import com.cybevia.android.lib_common.utils.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Finds the @Subscribe methods (public, one parameter) of an object and subscribes each to the
 * events of its parameter type.
 */
public class Subscriptions {

    public static SubscriptionHolder create(Object object, CompositeDisposable disposable) {
        List<Target> targets = new ArrayList<>();
        for (Method method : object.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || method.getParameterTypes().length != 1) {
                continue;
            }
            Target target = new Target(object, method, subscribe.threadMode());
            targets.add(target);
            disposable.add(target.deliver(StickyEventStore.subject));
        }
        return new SubscriptionHolder(targets, disposable);
    }

    static class Target {
        final Object object;
        final Method method;
        final Class<?> eventType;
        final ThreadMode threadMode;

        Target(Object object, Method method, ThreadMode threadMode) {
            this.object = object;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.threadMode = threadMode;
        }

        Disposable deliver(Observable<Event> events) {
            Observable<?> typed = events.ofType(eventType);
            if (threadMode == ThreadMode.MAIN_THREAD) {
                typed = typed.observeOn(AndroidSchedulers.mainThread());
            } else if (threadMode == ThreadMode.BACKGROUND) {
                typed = typed.observeOn(Schedulers.io());
            }
            return typed.subscribe(this::invoke);
        }

        private void invoke(Object event) {
            try {
                method.invoke(object, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                Logger.error("event delivery failed", e);
            }
        }
    }
}
