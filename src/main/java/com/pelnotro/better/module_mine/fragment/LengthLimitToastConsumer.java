/*
 * Shows the eight-character limit toast for 2000 ms each time a throttled submit click arrives
 * while NicknameTextWatcher finds the nickname longer than eight characters.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.toast.ToastUtils;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

class LengthLimitToastConsumer implements Consumer<Unit> {
    final NicknameTextWatcher owner;

    LengthLimitToastConsumer(NicknameTextWatcher watcher) {
        owner = watcher;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        ToastUtils.showForDuration(owner.owner.owner.context, "最多只能输入8个字符", 2000);
    }
}
