/*
 * requestTicket shows loading when a view is attached, then always asks its own TicketRemoteModel,
 * and TicketPresenterCallback returns the answer to the view.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

/**
 *
 * 票证展示者
 *
 */

public class TicketPresenter extends Presenter<TicketContract.TicketView> implements TicketContract.TicketPresenterContract{
    private TicketRemoteModel model = new TicketRemoteModel();

    public void requestTicket(Map<String, String> params) {
        if (this.getView() != null) {
            this.getView().showLoading();
        }

        this.model.fetchTicket(params, new TicketPresenterCallback(this));
    }
}
