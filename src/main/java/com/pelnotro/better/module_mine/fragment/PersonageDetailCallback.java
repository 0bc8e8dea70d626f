/*
 * Handles the result of RecordPresenterImpl.fetchRecords. On success it hides the loading
 * indicator started there and passes the record DataBean to showRecord; on error it hides loading
 * and shows the code and message. Both are skipped when the view is already detached.
 */
package com.pelnotro.better.module_mine.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

/**
 * describe: 封装回调接口
 */
class PersonageDetailCallback extends HttpCallback<DataBean> {

    final RecordPresenterImpl presenter;

    PersonageDetailCallback(RecordPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess (DataBean dataBean) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showRecord(dataBean);
        }
    }

    @Override
    public void onError (int code, String error) {
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().showMessage(code, error);
        }
    }
}
