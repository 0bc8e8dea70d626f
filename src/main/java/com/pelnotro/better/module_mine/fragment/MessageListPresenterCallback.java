/*
 * Updates the presenter's current view when the message-center reply arrives. Loading ends first,
 * then the list or the error code and message is shown. When no view is attached at that moment,
 * the reply is dropped without any UI call.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class MessageListPresenterCallback extends HttpCallback<List<DataListBean>> {

    final MessageListPresenter presenter;
    MessageListPresenterCallback(MessageListPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<DataListBean> result) {
        if(presenter.getView() != null){
            presenter.getView().hideLoading();
            ((MessageCenterContract.MessageListView) presenter.getView()).showMessageList(result);
        }
    }

    @Override
    public void onError(int errno,String errMsg) {
        if(presenter.getView() != null){
            presenter.getView().hideLoading();
            presenter.getView().showMessage(errno,errMsg);
        }
    }
}
