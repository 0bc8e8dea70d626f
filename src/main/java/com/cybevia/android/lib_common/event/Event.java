package com.cybevia.android.lib_common.event;

/**
 * A event case for dispatch in EventBus
 * 待分发事件载体，传递的是对象，接收的是订阅类型
 */
public interface Event {
    //如果需要创建一次性的消息类型，实现这个接口即可
}
