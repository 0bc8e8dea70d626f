/*
 * Forwards each click event to the system fragment's openService method.
 */
package com.pelnotro.better.module_mine.fragment;

class SystemItemClickHandler implements io.reactivex.functions.Consumer<kotlin.Unit> {
    final SystemFragment fragment;

    SystemItemClickHandler(SystemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(kotlin.Unit unit) throws Exception {
        fragment.openService();
    }

}
