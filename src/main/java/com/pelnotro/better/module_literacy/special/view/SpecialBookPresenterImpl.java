/*
 * Starts a topic-detail load for the book screen. The attached view, if any, shows loading first.
 * The presenter's SpecialBookModelImpl then sends the request, and BookPresenterCallback hides
 * loading and shows the topic or the error.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class SpecialBookPresenterImpl extends Presenter<SpecialBookContract.BookView>
        implements SpecialBookContract.BookPresenter {

    private SpecialBookModelImpl model;

    public SpecialBookPresenterImpl() {
        model = new SpecialBookModelImpl();
    }

    @Override
    public void loadTopicDetail(Map<String, String> requestMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadTopicDetail(requestMap, new BookPresenterCallback(this));
    }
}
