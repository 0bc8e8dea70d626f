/*
 * Delivers each posted operation result to the listeners held by a NetWorkManagerService, on the
 * thread of the Looper given at construction.
 */
package com.milalio.ai.middleware.manager.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.milalio.ai.middleware.manager.OperationResult;

class NetWorkManagerHandler extends Handler {
    final NetWorkManagerService networkService;

    NetWorkManagerHandler(NetWorkManagerService service, Looper looper) {
        super(looper);
        networkService = service;
    }

    @Override
    public void handleMessage(Message message) {
        // Every message is treated as a result: obj is cast to OperationResult, so a message
        // carrying other data throws ClassCastException here. Listeners are called in list order.
        for (int i = 0; i < networkService.listeners.size(); ++i) {
            networkService.listeners.get(i).onResult((OperationResult) message.obj);
        }
    }
}
