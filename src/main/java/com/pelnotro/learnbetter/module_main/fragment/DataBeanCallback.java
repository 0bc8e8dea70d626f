/*
 * Delivers the SMS-code reply, typed as DataBean, to CodePresenter's view through
 * onSmsCodeReceived after hiding loading; on error it hides loading and shows the code and
 * message.
 */
package com.pelnotro.learnbetter.module_main.fragment;

import com.cybevia.android.lib_common.bean.DataBean;
import com.cybevia.android.lib_common.network.callback.HttpCallback;

class DataBeanCallback extends HttpCallback<DataBean> {
    final CodePresenter presenter;

    DataBeanCallback(CodePresenter codePresenter) {
        presenter = codePresenter;
    }

    @Override
    public void onSuccess(DataBean dataBean) {
        // A reply that arrives after the view detaches is dropped, and loading is not hidden.
        if (presenter.getView() != null) {
            presenter.getView().hideLoading();
            presenter.getView().onSmsCodeReceived(dataBean);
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
