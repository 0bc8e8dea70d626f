/*
 * Callback for a chosen item in a selection dialog, given the pressed button and its index.
 */
package com.cybevia.android.lib_common.dialog;

import android.widget.Button;

public interface SelectionItemClickListener {

    void onItemSelected(Button button,int index);

}
