/*
 * Opens the bottom nickname dialog on each Unit event and prefills it with the text of the
 * nickname label. It then attaches a NicknameTextWatcher that controls the dialog's submit button.
 */
package com.pelnotro.better.module_mine.fragment;

import android.app.Dialog;
import android.widget.Button;
import android.widget.EditText;

import com.pelnotro.better.module_mine.R;
import com.pelnotro.better.module_mine.dialog.MineDialogs;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class NicknamePopupConsumer implements Consumer<Unit> {
    final PersonageFragment owner;

    NicknamePopupConsumer(PersonageFragment fragment) {
        owner = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        Dialog dialog = MineDialogs.showBottomDialog(owner.context, R.layout.popup_window);
        Button submitButton = dialog.findViewById(R.id.btn_popup_nickname);
        EditText nicknameEdit = dialog.findViewById(R.id.edt_popup_nickname);
        String nickname = owner.nicknameText.getText().toString();
        if (nickname != null) {
            nicknameEdit.setText(nickname);
            // Places the cursor after the last character, for example position 4 for a four-letter
            // name, so typing appends.
            nicknameEdit.setSelection(nickname.length());
        }
        // The watcher is added after setText, so the prefill does not fire afterTextChanged, and
        // the submit button keeps its layout state until the first edit.
        nicknameEdit.addTextChangedListener(new NicknameTextWatcher(this, nicknameEdit, submitButton, dialog));
    }
}
