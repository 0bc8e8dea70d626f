/*
 * Receives the string result of a script evaluation started by the result activity's web client.
 * It only writes a debug log line saying that loading has finished.
 */
package com.pelnotro.better.module_literacy.oral.view;

import android.webkit.ValueCallback;

import com.cybevia.android.lib_common.utils.Logger;

class WebLoadCallback implements ValueCallback<String> {
    final OralCalculationResultActivity.ResultWebViewClient client;

    WebLoadCallback(OralCalculationResultActivity.ResultWebViewClient resultWebViewClient) {
        client = resultWebViewClient;
    }

    @Override
    public void onReceiveValue(String value) {
        Logger.debug("加载完成了===>数据加载完成了");
    }
}
