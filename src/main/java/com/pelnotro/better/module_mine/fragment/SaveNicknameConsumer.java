/*
 * Saves the nickname on a throttled submit click. It posts the fragment's user-info update event
 * and dismisses the dialog. It then shows the trimmed text and sends it under the field name
 * "nickname".
 */
package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class SaveNicknameConsumer implements Consumer<Unit> {
    final NicknameTextWatcher owner;

    SaveNicknameConsumer(NicknameTextWatcher watcher) {
        owner = watcher;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        owner.owner.owner.postUserInfoUpdateEvent();
        owner.dialog.dismiss();
        // The label shows the trimmed text, and updateUserField receives the same trimmed text.
        owner.owner.owner.nicknameText.setText(owner.input.getText().toString().trim());
        owner.owner.owner.updateUserField("nickname", owner.input.getText().toString().trim());
    }
}
