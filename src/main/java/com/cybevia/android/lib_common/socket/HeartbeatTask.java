/*
 * Sends a JSON heartbeat of type 3 with message "heart_check" when at least 5000 ms have passed
 * since manager.lastHeartbeatTime, then reschedules itself on the manager's handler. It shares
 * lastHeartbeatTime with the manager.
 */
package com.cybevia.android.lib_common.socket;

import com.cybevia.android.lib_common.bean.WebSocketBean;
import com.cybevia.android.lib_common.http.mode.GsonUtils;
import com.cybevia.android.lib_common.utils.Logger;

class HeartbeatTask implements Runnable {
    final WebSocketManager manager;
    HeartbeatTask(WebSocketManager webSocketManager) {
        manager = webSocketManager;
    }
    @Override
    public void run() {
        if (System.currentTimeMillis() - manager.lastHeartbeatTime >= 5000L) {
            manager.lastHeartbeatTime = System.currentTimeMillis();
            WebSocketBean heartbeat = new WebSocketBean();
            heartbeat.setMessage("heart_check");
            heartbeat.setType(3);
            String message = GsonUtils.getGson().toJson(heartbeat);
            boolean result = manager.sendMessage(message);
            Logger.info("心跳是否发送成功" + result);
        }
        // Reposting keeps the loop going every 5 s, until SocketEventListener clears the handler's
        // queue on close or failure.
        manager.handler.postDelayed(this, 5000L);
    }
}
