/*
 * Presenter for the message center. It puts an attached view into its loading state, then asks its
 * own model for the page described by the map. The reply comes back through a callback that holds
 * this presenter.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class MessageListPresenter extends Presenter<MessageCenterContract.MessageListView> implements  MessageCenterContract.MessageListPresenter {
    private MessageListModelImpl messageModel;
    public MessageListPresenter(){
        messageModel = new MessageListModelImpl();
    }

    @Override
    public void requestMessageList(Map<String, String> pagingMap) {
        if(getView() != null){
            getView().showLoading();
        }
        messageModel.fetchMessageList(pagingMap,new MessageListPresenterCallback(this));
    }
}
