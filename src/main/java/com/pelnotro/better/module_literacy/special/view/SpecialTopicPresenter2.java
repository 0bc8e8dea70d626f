/*
 * Starts a topic-detail load. The attached view, if any, shows loading first. The presenter's
 * SpecialTopicModel2 then sends the request, and TopicPresenterCallback hides loading and shows
 * the topic or the error.
 */
package com.pelnotro.better.module_literacy.special.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class SpecialTopicPresenter2 extends Presenter<SpecialTopicContract.TopicView>
        implements SpecialTopicContract.TopicPresenter {

    private SpecialTopicModel2 model;

    public SpecialTopicPresenter2() {
        model = new SpecialTopicModel2();
    }

    @Override
    public void loadTopicDetail(Map<String, String> requestMap) {
        if (getView() != null) {
            getView().showLoading();
        }
        model.loadTopicDetail(requestMap, new TopicPresenterCallback(this));
    }
}
