package com.pelnotro.better.module_mine.fragment;

import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * Requests a fresh ticket (QR code) each time the bound event fires.
 */
class PatriarchLoadAction implements Consumer<Unit> {
    final PatriarchFragment fragment;

    PatriarchLoadAction(PatriarchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Unit unit) throws Exception {
        fragment.requestTicket();
    }
}
