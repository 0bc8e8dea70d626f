/*
 * Answers the update dialog for SplashActivity, and every path dismisses target.updateDialog
 * first. Confirm, or cancel with tag 1, continues with checkNetworkAndStart; cancel with any other
 * tag goes to checkLoginAndNavigate instead.
 */
package com.pelnotro.learnbetter.module_main.view;

import com.pelnotro.learnbetter.module_main.dialog.UpdateVersionDialog;

class UpdateVersionListener implements UpdateVersionDialog.UpdateListener {
    final SplashActivity target;

    UpdateVersionListener(SplashActivity target) {
        this.target = target;
    }

    @Override
    public void onCancel(int tag) {
        if (tag == 1) {
            target.updateDialog.dismiss();
            target.checkNetworkAndStart();
        } else {
            target.updateDialog.dismiss();
            target.checkLoginAndNavigate();
        }
    }

    @Override
    public void onConfirm() {
        target.updateDialog.dismiss();
        target.checkNetworkAndStart();
    }
}
