package com.cybevia.android.lib_common.event;

import com.cybevia.android.lib_common.event.inner.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Apply to method, indicates this method can accept event, case, and in which thread it works
 * 用在方法上，标明该方法用来接收事件，监听事件，以及事件运行的线程
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.METHOD })
public @interface Subscribe {
    // RUNTIME retention is needed so subscriber methods can be found by reflection. Without a
    // value, they run on the main thread.
    ThreadMode threadMode() default ThreadMode.MAIN_THREAD;
}
