/*
 * Opens settings on click. If a specific settings package is installed, it is launched through
 * SystemFragment.launchPackage; otherwise the system settings screen is opened with
 * ACTION_SETTINGS.
 */
package com.pelnotro.better.module_mine.fragment;

import android.content.Intent;

import com.cybevia.android.lib_common.utils.AppInfoUtil;

class SettingsOpenHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final SystemFragment fragment;

    SettingsOpenHandler(SystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        boolean flag = AppInfoUtil.isAppInstalled(fragment.context, "com.milalio.ai.settings");
        if (flag) {
            SystemFragment.launchPackage(fragment.context, "com.milalio.ai.settings");
        } else {
            /* 打开系统的设置页面 */
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            // Starting it from the fragment requires the fragment to be attached to an activity.
            fragment.startActivity(intent);
        }
    }

}
