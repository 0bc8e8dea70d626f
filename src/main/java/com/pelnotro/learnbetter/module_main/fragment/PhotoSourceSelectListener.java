/*
 * Routes the photo-source choice of RegisterNameGenderFragment: position 0 opens the camera and
 * position 1 opens the gallery, and each then dismisses photoSelectionDialog.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import android.widget.Button;

import com.cybevia.android.lib_common.dialog.SelectionItemClickListener;

class PhotoSourceSelectListener implements SelectionItemClickListener {
    final RegisterNameGenderFragment fragment;

    PhotoSourceSelectListener(RegisterNameGenderFragment registerNameGenderFragment) {
        this.fragment = registerNameGenderFragment;
    }

    public void onItemSelected(Button item, int position) {
        // Any other position does nothing and leaves the dialog open.
        if (position != 0) {
            if (position == 1) {
                this.fragment.openGallery();
                this.fragment.photoSelectionDialog.dismiss();
            }
        } else {
            this.fragment.openCamera();
            this.fragment.photoSelectionDialog.dismiss();
        }
    }
}
