/*
 * Posts each OperationResult as the obj of a Message to the Handler given at construction, so the
 * result is handled on that Handler's thread.
 */
package com.milalio.ai.middleware.manager;

import android.os.Handler;
import android.os.Message;

public class ResultNotifier {
    // 用于处理消息队列中的消息
    private final Handler handler;

    /**
     * 构造函数，初始化 ResultNotifier 实例
     *
     * @param handler 用于处理消息队列中的消息
     */
    public ResultNotifier(Handler handler) {
        this.handler = handler;
    }

    /**
     * 通知操作结果
     *
     * @param result 操作结果对象，包含操作的结果信息
     */
    public void notifyResult(OperationResult result) {
        // With a null handler, the result is dropped silently.
        if (handler != null) {
            // 创建一个消息对象并设置其内容为操作结果
            Message message = Message.obtain();
            message.obj = result;
            // 将消息发送给消息队列中的处理程序，让其处理操作结果
            handler.sendMessage(message);
        }
    }
}
