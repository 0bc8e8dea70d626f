/*
 * Each click emission opens the outer fragment's address picker, which it reaches through the
 * owner's fragment field. It passes the five widgets captured at construction in their stored
 * order, with false as the second argument.
 */
package com.pelnotro.better.module_mine.fragment;

import android.widget.Button;
import android.widget.TextView;

/**
 * Anonymous click consumer that opens the address picker through the
 * outer fragment's showAddressPicker with address mode off.
 */
class AddressFillConsumer implements io.reactivex.functions.Consumer<kotlin.Unit> {

    /**
     * Only the owner's fragment field is read, and it is read at click time, not at construction.
     */
    private final RegionDialogConsumer owner;
    private final TextView contentView;
    private final TextView hintView;
    private final Button submitButton;
    private final TextView cancelView;
    private final TextView errorView;

    AddressFillConsumer(RegionDialogConsumer owner, TextView contentView, TextView hintView, Button submitButton, TextView cancelView, TextView errorView) {
        this.owner = owner;
        this.contentView = contentView;
        this.hintView = hintView;
        this.submitButton = submitButton;
        this.cancelView = cancelView;
        this.errorView = errorView;
    }

    @Override
    public void accept(kotlin.Unit t) throws Exception {
        owner.fragment.showAddressPicker(contentView, false, hintView, submitButton, cancelView, errorView);
    }
}
