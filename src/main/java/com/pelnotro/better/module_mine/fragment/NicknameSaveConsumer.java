package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

/**
 * Anonymous save consumer of the input dialog; when the entered text
 * is non-empty and differs from the current value, dismisses the
 * dialog, shows the trimmed text and enables the submit button if
 * another field is filled.
 */
class NicknameSaveConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

    private final SiteInputDialogConsumer owner;
    private final EditText input;
    private final Dialog dialog;

    NicknameSaveConsumer(SiteInputDialogConsumer owner, EditText input, Dialog dialog) {
        this.owner = owner;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void accept(kotlin.Unit t) throws Exception {
        // Compares with the fragment's siteText, while the watcher compares with owner.textView.
        // Empty or unchanged input leaves the dialog open and changes nothing.
        if (input.getText().length() > 0 && !input.getText().toString().equals(owner.parent.fragment.siteText.getText().toString())) {
            dialog.dismiss();
            owner.textView.setVisibility(View.VISIBLE);
            owner.goneView.setVisibility(View.GONE);
            // Only the shown text is trimmed; the check above used the untrimmed input.
            owner.textView.setText(input.getText().toString().trim());
            // Submit is highlighted only if the hint or region text is already filled.
            if (!TextUtils.isEmpty(owner.hintView.getText().toString()) || !TextUtils.isEmpty(owner.regionView.getText().toString())) {
                owner.button.setBackgroundResource(R.drawable.select_submit);
            }
        }
    }
}
