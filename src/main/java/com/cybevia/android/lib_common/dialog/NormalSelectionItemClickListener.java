/*
 * Per-button listener for a NormalSelectionDialog: it parses the button's tag as the item index,
 * stores it in dialog.index and passes it to the builder's item listener.
 */
package com.cybevia.android.lib_common.dialog;

import android.view.View;
import android.widget.Button;

class NormalSelectionItemClickListener implements View.OnClickListener {

    final NormalSelectionDialog dialog;

    final Button button;

    NormalSelectionItemClickListener(NormalSelectionDialog dialog, Button button) {
        this.dialog = dialog;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // With no item listener set, a click does nothing and dialog.index is left unchanged.
        if (dialog.builder.getItemListener() != null) {

            // The tag must hold a decimal integer such as "2"; if it is missing or not a number,
            // this throws.
            String string = button.getTag().toString();

            dialog.index = Integer.parseInt(string);

            dialog.builder.getItemListener().onItemSelected(button,dialog.index);
        }
    }
}
