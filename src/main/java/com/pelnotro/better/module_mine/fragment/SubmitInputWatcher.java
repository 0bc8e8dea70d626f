/*
 * Restyles a submit button while two text fields are edited: it gets the active background only
 * when both fields hold at least one character.
 */
package com.pelnotro.better.module_mine.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;

class SubmitInputWatcher implements TextWatcher {
    final ShowPhonePopupConsumer owner;
    final EditText  firstEdit, secondEdit;
    final Button submitButton;

    SubmitInputWatcher(ShowPhonePopupConsumer owner,
                      EditText firstEdit,
                       EditText secondEdit,
                      Button submitButton) {
        this.owner = owner;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.submitButton = submitButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields are read on every change, so editing either one re-evaluates the pair; only
        // the background changes, not the button's enabled state.
        if (firstEdit.getText().length() > 0 && secondEdit.getText().length() > 0) {
            submitButton.setBackgroundResource(R.drawable.select_submit);
        } else {
            submitButton.setBackgroundResource(R.mipmap.mine_submit_no_click);
        }
    }
}
