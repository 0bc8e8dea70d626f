/*
 * Resets app state for a fresh session. It cancels pending network calls and wipes five
 * SharedPreferences tables. It then rebuilds the request headers from the context and calls
 * AppContext.release.
 */
package com.cybevia.android.lib_common.app;

import android.content.Context;

import com.cybevia.android.lib_common.network.HttpManager;
import com.cybevia.android.lib_common.network.core.HttpHeaders2;
import com.cybevia.android.lib_common.utils.SharedPreferencesHelper;

public class AppInitializer {

    public static void init(Context context) {
        /* 清除网络请求所有任务 */
        HttpManager.cancelAll();

        HttpManager.getCacheTransformer();

        /* 清除所有SP表项 */
        initPreferences(context);

        /* 重新设置网络请求头部 */
        HttpManager.getConfig()
                .setHeaders(HttpHeaders2.buildHeaders(context));

        AppContext.release();
    }


    /* 清除 SP 表项 */
    public static void initPreferences(Context context) {
        // The "webSocket" table is not in this list, so values stored by
        // UserPrefs.setWebSocketType survive. Clearing "url" makes UserPrefs.getBaseUrl fall back
        // to its built-in default.
        new SharedPreferencesHelper(context, "Project").clear();
        new SharedPreferencesHelper(context, "userInfo").clear();
        new SharedPreferencesHelper(context, "oralCalculation").clear();
        new SharedPreferencesHelper(context, "url").clear();
        new SharedPreferencesHelper(context, "dialog_sp").clear();
        try {
            HttpManager.getCacheTransformer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
