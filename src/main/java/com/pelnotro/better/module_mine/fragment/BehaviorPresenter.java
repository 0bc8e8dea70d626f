/*
 * Presenter for the behavior list. It puts an attached view into its loading state, then asks its
 * own model for the data. The reply reaches the view through a callback that holds this presenter.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class BehaviorPresenter extends Presenter<MessageContract.MessageView> implements  MessageContract.MessagePresenter {
    private BehaviorModelImpl behaviorModel;
    public BehaviorPresenter(){
        behaviorModel = new BehaviorModelImpl();
    }

    @Override
    public void requestMessages(Map<String, String> pagingMap) {
        // A detached view is skipped, but the request is still sent.
        if(getView() != null){
            getView().showLoading();
        }
        behaviorModel.fetchMessages(pagingMap,new BehaviorPresenterCallback(this));
    }
}
