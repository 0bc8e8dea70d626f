package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

/**
 * Anonymous TextWatcher attached to the dialog's input EditText;
 * shows the submit button as enabled only when the typed text has
 * length and differs from the current textView text, swapping
 * between mine_submit_no_click and select_submit backgrounds.
 */
class ButtonStateWatcher implements TextWatcher {

    private final SiteInputDialogConsumer owner;
    private final EditText input;
    private final Button button;

    ButtonStateWatcher(SiteInputDialogConsumer owner, EditText input, Button button) {
        this.owner = owner;
        this.input = input;
        this.button = button;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Compares with owner.textView without trimming. Input that differs only by surrounding
        // spaces still enables the button.
        if (input.getText().length() > 0 && !input.getText().toString().equals(owner.textView.getText().toString())) {
            button.setBackgroundResource(R.drawable.select_submit);
        } else {
            // Empty input, or input equal to the current text, restores the disabled-look
            // background.
            button.setBackgroundResource(R.mipmap.mine_submit_no_click);
        }
    }
}
