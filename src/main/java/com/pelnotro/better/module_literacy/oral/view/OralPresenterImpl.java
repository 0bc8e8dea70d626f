/*
 * loadCatalog shows the loading indicator when a view is attached, then asks this presenter's own
 * OralModelImpl to fetch. The result goes to a PresenterCallback bound to this presenter.
 */
package com.pelnotro.better.module_literacy.oral.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class OralPresenterImpl extends Presenter<OralContract.OralView> implements OralContract.OralPresenter {

    private OralModelImpl model = new OralModelImpl();

    @Override
    public void loadCatalog(Map<String,String> params) {
        // The request is still sent when no view is attached; only the loading indicator is
        // skipped.
        if (getView() != null) getView().showLoading();
        model.fetchCatalog(params, new PresenterCallback(this));
    }
}
