/*
 * Logs the user out when the quit dialog is confirmed. In order, it closes the music float window,
 * re-runs AppInitializer with the fragment context, closes the WebSocket and rebuilds the HTTP
 * headers. It then routes to the login screen, finishes the current activity and dismisses the
 * dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.music.windowUtil.MusicFloatWindow;
import com.cybevia.android.lib_common.app.AppInitializer;
import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.socket.WebSocketManager;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class LogoutConfirmListener implements Consumer<Unit> {
    final QuitDialogListener owner;
    final Dialog dialog;

    LogoutConfirmListener(QuitDialogListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void accept(Unit unit) throws Exception {

        MusicFloatWindow.getInstance().dismiss();
        AppInitializer.init(owner.fragment.context);
        WebSocketManager.getInstance().close();
        //修改httpHeader
        HttpManager.getConfig().setHeaders(HttpHeaders2.buildHeaders(owner.fragment.context));
        //跳去login页面
        ARouter.getInstance().build("/main/LoginActivity").navigation();
        // The hosting activity is finished after navigation is requested, so pressing back does
        // not return to it.
        owner.fragment.activity.finish();
        dialog.dismiss();
    }
}
