/*
 * Hands the course list from TextbookPresenter's list request to its view after hiding loading; on
 * error it hides loading and shows the code and message.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataListBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

import java.util.List;

class CourseListCallback extends HttpCallback<List<DataListBean>> {
    final TextbookPresenter presenter;

    CourseListCallback(TextbookPresenter listPresenter) {
        presenter = listPresenter;
    }

    @Override
    public void onSuccess(List<DataListBean> list) {
        // If the view was detached before the reply, the list is dropped and loading is not
        // hidden.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onDataListLoaded(list);
        }
    }

    @Override
    public void onError(int code, String error) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, error);
        }
    }
}
