/*
 * Handles taps in a two-option selection dialog on the personal fragment. Position 0 opens the
 * camera and position 1 opens the gallery, and each then dismisses the fragment's selection
 * dialog.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.Button;

import com.cybevia.android.lib_common.dialog.SelectionItemClickListener;

class ActionDialogClickListener implements SelectionItemClickListener {
    final PersonageFragment fragment;

    ActionDialogClickListener(PersonageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(Button button, int i) {
        // Any other index falls to the default branch and leaves the dialog open.
        switch (i) {
            case 0:
                /* 打开照相机 */
                fragment.openCamera();
                fragment.selectionDialog.dismiss();
                break;
            case 1:
                /* 打开相册 */
                fragment.openGallery();
                fragment.selectionDialog.dismiss();
                break;
            default:
                break;
        }
    }
}
