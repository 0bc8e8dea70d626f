/*
 * Submits a clock-in confirmation. submit shows the view's loader and calls its own
 * ClockInConfirmRepository, and the ClockInSubmitCallback then hides the loader and shows either
 * the result or the error message.
 */
package com.pelnotro.better.module_mine.view;

import com.cybevia.android.lib_common.base.Presenter;

import java.util.Map;

public class ClockInDesPresenter extends Presenter<ClockInDesContract.ClockInDesViewContract>
        implements ClockInDesContract.ClockInSubmitPresenter {

    private ClockInConfirmRepository repository = new ClockInConfirmRepository();

	/**
	 * Submit.
	 *
	 * @param params the params
	 */
	@Override
    public void submit(Map<String, String> params) {
        // The view may be detached, but the request is still sent.
        if (getView() != null) {
            getView().showLoading();
        }
        repository.confirm(params, new ClockInSubmitCallback(this));
    }
}
