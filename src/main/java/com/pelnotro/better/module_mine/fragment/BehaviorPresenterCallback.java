/*
 * Updates the presenter's current view when the behavior-list reply arrives. Loading ends first,
 * then the data or the error code and message is shown.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class BehaviorPresenterCallback extends HttpCallback<DataBean> {

    final BehaviorPresenter presenter;
    BehaviorPresenterCallback(BehaviorPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DataBean result) {
        // The view is looked up again at reply time, so a view detached while the request ran gets
        // no UI calls.
        if(presenter.getView() != null){
            presenter.getView().hideLoading();
            presenter.getView().showMessage(result);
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
