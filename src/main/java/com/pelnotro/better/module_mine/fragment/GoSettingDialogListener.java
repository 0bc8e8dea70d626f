package com.pelnotro.better.module_mine.fragment;

import android.view.View;

import com.cybevia.android.lib_common.dialog.DialogButtonClickListener;
import com.cybevia.android.lib_common.utils.PermissionPageUtils;

/**
 * Anonymous callback for the permission-denied dialog; routes the
 * primary button to the app's permission settings page and the
 * secondary to a plain dismiss.
 */
class GoSettingDialogListener implements DialogButtonClickListener {

    private final PersonageFragment fragment;

    GoSettingDialogListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryClick(View v) {
        // Opens the settings page with the fragment's context before dismissing. Both buttons end
        // by dismissing the same dialog.
        new PermissionPageUtils(fragment.context).openPermissionPage();
        fragment.permissionDeniedDialog.dismiss();
    }

    @Override
    public void onSecondaryClick(View v) {
        fragment.permissionDeniedDialog.dismiss();
    }
}
